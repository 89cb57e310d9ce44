/*
 * Runs the username and password login screen. onCreate creates both presenters; initView then
 * computes the slide distance, builds the animators and registers a keyboard listener, which
 * onResume enables and onPause disables. When the keyboard shows, the logo fades out and the input
 * block slides up, and both reverse when it hides. Tapping login with non-empty trimmed fields
 * starts LoginPresenter. Its success triggers a UserProfilePresenter fetch, and only that fetch's
 * success opens the home screen, with one loading dialog spanning both requests.
 */
package com.garroren.meixue.login;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.login.model.LoginModel;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.KeyboardUtil;
import com.garroren.sdk.utils.StatusBarUtil;

public class LoginAct extends BaseAct {

    @BindView(R.id.view_back) View mViewBack;
    @BindView(R.id.view_register) View mViewRegister;
    @BindView(R.id.tv_login) TextView mTvLogin;
    @BindView(R.id.tv_new_register) TextView mTvRegister;
    @BindView(R.id.scrollView) ScrollView mScrollView;
    @BindView(R.id.tv_login_by_phonecode) TextView mTvLoginByPhoneCode;
    @BindView(R.id.et_usn) EditText mEtUsn;
    @BindView(R.id.et_pwd) EditText mEtPwd;
    @BindView(R.id.iv_logo) ImageView mIvLogo;
    @BindView(R.id.view_input_wrapper) View mViewInputwrapper;

    private KeyboardUtil mKeyboardUtil;

    private ObjectAnimator mUpAnim;
    private ObjectAnimator mDownAnim;
    private ObjectAnimator mFadeInAnim;
    private ObjectAnimator mFadeOutAnim;
    /**
     * Must be set in initView before initAnimations, because mUpAnim captures its negative when it
     * is built; in the reverse order the wrapper would slide by 0.
     */
    private int mScrollToHeight;

    private LoginPresenter mLoginPresenter;
    private UserProfilePresenter mUserProfilePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.login_act);
        ButterKnife.bind(this);
        // loginCallback and userProfileCallback are field initializers, so both are already set
        // when they are passed here.
        mLoginPresenter = new LoginPresenter(loginCallback);
        mUserProfilePresenter = new UserProfilePresenter(userProfileCallback);
        initView();
        View decorView = getWindow().getDecorView();
        StatusBarCompatUtil.setStatusBar(decorView, this);
    }

    private void initView() {
        mScrollToHeight = CommonUtil.dip2px(146);
        initAnimations();
        handleKeyboard();
    }

    private void initAnimations() {
        // Given a single value, ObjectAnimator reads the current translationY as its start. The up
        // and down slides therefore continue from wherever the wrapper is, even in the middle of
        // an animation.
        mUpAnim = ObjectAnimator.ofFloat(mViewInputwrapper, "translationY", -mScrollToHeight);
        mUpAnim.setDuration(300);
        mDownAnim = ObjectAnimator.ofFloat(mViewInputwrapper, "translationY", 0);
        mDownAnim.setDuration(300);
        // The fades name both ends, so the logo snaps to full or zero alpha before it animates.
        mFadeInAnim = ObjectAnimator.ofFloat(mIvLogo, "alpha", 0, 1.0f);
        mFadeInAnim.setDuration(300);
        mFadeOutAnim = ObjectAnimator.ofFloat(mIvLogo, "alpha", 1.0f, 0);
        mFadeOutAnim.setDuration(300);
    }

    private void handleKeyboard() {
        mKeyboardUtil = new KeyboardUtil(this);
        mKeyboardUtil.setOnKeyboardListener(new KeyboardUtil.OnKeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                // initView builds the animators before it registers this listener, so this check
                // matters only if that order changes.
                if (mFadeOutAnim == null || mUpAnim == null) {
                    return;
                }
                try {
                    mFadeOutAnim.start();
                    mUpAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posting defers the reset until after the messages already queued on the UI
                // thread, such as a pending layout, so the scroll view ends at its top.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0, 0);
                    }
                });
            }

            @Override
            public void onKeyboardHide() {
                if (mFadeInAnim == null || mDownAnim == null) {
                    return;
                }
                try {
                    mFadeInAnim.start();
                    mDownAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0, 0);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mKeyboardUtil != null) {
            mKeyboardUtil.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mKeyboardUtil != null) {
            mKeyboardUtil.disable();
        }
    }

    @OnClick(R.id.view_back) void backClick() {
        finish();
    }

    @OnClick(R.id.tv_login) void loginClick() {
        // Both fields are trimmed, so input of only spaces becomes "" and gets the toast instead
        // of a request.
        String usn = mEtUsn.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(usn) || TextUtils.isEmpty(pwd)) {
            ToastHelper.showToast("请输入用户名或密码");
            return;
        }
        // LoginPresenter drops this call silently if an earlier login is still unfinished.
        mLoginPresenter.login(usn, pwd);
    }

    @OnClick({R.id.view_register, R.id.tv_new_register}) void registerClick() {
        IntentUtil.jumpRegister(this);
    }

    @OnClick(R.id.tv_login_by_phonecode) void loginByVerifyCode() {
        IntentUtil.jumpLoginVerify(this);
    }

    private LoginPresenter.ICallback loginCallback = new LoginPresenter.ICallback() {

        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        // Left empty so the loading dialog stays up between the login request and the profile
        // request.
        @Override
        public void onReqCompleted() {

        }

        // By this point LoginPresenter has already stored the session; the profile callbacks
        // decide when the dialog closes and when to jump.
        @Override
        public void onSuccess(LoginModel model) {
            // 请求完获取用户信息 再跳转
            mUserProfilePresenter.getData();
        }

        // This is the login failure path that dismisses the dialog. On the success path, the
        // profile request's onReqCompleted dismisses it instead.
        @Override
        public void onReqError() {
            dismissLoadingDialog();
        }

    };

    private UserProfilePresenter.ICallback userProfileCallback = new UserProfilePresenter.ICallback() {
        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(UserProfileModel model) {
            IntentUtil.jumpHome(LoginAct.this);
        }

        // Empty, so after a failed profile fetch the user stays on this screen. The dialog is
        // dismissed only through onReqCompleted.
        @Override
        public void onReqError() {

        }
    };

}
