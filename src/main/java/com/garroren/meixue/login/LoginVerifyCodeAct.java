/*
 * Runs the login screen that takes a phone number and an SMS code. A tap on the login view
 * validates both inputs and hands them to MessageLoginPresenter. A successful login starts a
 * UserProfilePresenter fetch, and only that fetch's success opens the home screen. The loading
 * dialog appears when the login request starts and closes on a login error or when the profile
 * fetch completes. A KeyboardUtil listener, enabled in onResume and disabled in onPause, slides
 * the input block up and fades the logo out while the keyboard is shown, then reverses both when
 * it hides.
 */
package com.garroren.meixue.login;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.login.model.MessageLoginModel;
import com.garroren.meixue.verify.VerifyView;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.KeyboardUtil;
import com.garroren.sdk.utils.StatusBarUtil;

public class LoginVerifyCodeAct extends BaseAct {
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;
    @BindView(R.id.view_register)
    View mViewRegister;
    @BindView(R.id.tv_login)
    TextView mTvLogin;

    @BindView(R.id.et_usn)
    EditText mEtUsn;
    @BindView(R.id.et_code_verify)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    VerifyView mTvGetVerifyCode;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.view_input_wrapper)
    View mViewInputwrapper;
    @BindView(R.id.view_verify_wrapper)
    FrameLayout mViewVerifyWrapper;

    private MessageLoginPresenter mMessageLoginPresenter;
    private UserProfilePresenter mUserProfilePresenter;

    private KeyboardUtil mKeyboardUtil;
    /**
     * Distance in pixels that the input block slides up while the keyboard is open: 146dp, so
     * 292px at a density of 2.
     */
    private int mScrollToHeight;
    /**
     * The four animators are built once in initAnimations and reused on every keyboard change,
     * each lasting 300 ms.
     */
    private ObjectAnimator mUpAnim;
    private ObjectAnimator mDownAnim;
    private ObjectAnimator mFadeInAnim;
    private ObjectAnimator mFadeOutAnim;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.login_verify_act);
        ButterKnife.bind(this);
        // The two callback fields are set by instance initializers, which run before onCreate, so
        // they are already non-null when passed to the presenters here.
        mUserProfilePresenter = new UserProfilePresenter(userProfileCallback);
        mMessageLoginPresenter = new MessageLoginPresenter(msgLoginCallback);
        initView();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView() {
        mTvTite.setText("验证码登录");
        mViewRegister.setVisibility(View.GONE);
        mScrollToHeight = CommonUtil.dip2px(146);

        initAnimations();
        handleKeyboard();
    }


    private void initAnimations(){
        // Given a single value, the animator reads the wrapper's current translationY when it
        // starts. A keyboard change during a running slide therefore continues from where the
        // wrapper is, ending at -mScrollToHeight going up or 0 going down.
        mUpAnim = ObjectAnimator.ofFloat(mViewInputwrapper, "translationY", -mScrollToHeight);
        mUpAnim.setDuration(300);
        mDownAnim = ObjectAnimator.ofFloat(mViewInputwrapper, "translationY", 0);
        mDownAnim.setDuration(300);
        // Each fade names both end values, so it snaps the logo to fully opaque or fully
        // transparent before animating, even if the opposite fade was cut short.
        mFadeInAnim = ObjectAnimator.ofFloat(mIvLogo, "alpha", 0, 1f);
        mFadeInAnim.setDuration(300);
        mFadeOutAnim = ObjectAnimator.ofFloat(mIvLogo, "alpha", 1f, 0);
        mFadeOutAnim.setDuration(300);
    }

    private void handleKeyboard() {
        mKeyboardUtil = new KeyboardUtil(this);
        mKeyboardUtil.setOnKeyboardListener(new KeyboardUtil.OnKeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                if (mFadeOutAnim == null || mUpAnim == null)
                    return;
                // A failure while starting an animation is printed and does not stop the scroll
                // reset below.
                try {
                    mFadeOutAnim.start();
                    mUpAnim.start();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Posted to the scroll view's queue, so the reset to the top runs after this
                // keyboard callback returns rather than during it.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0,0);
                    }
                });
            }

            @Override
            public void onKeyboardHide() {
                if (mFadeInAnim == null || mDownAnim == null)
                    return;
                try {
                    mFadeInAnim.start();
                    mDownAnim.start();
                }catch (Exception e){
                    e.printStackTrace();
                }
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.scrollTo(0,0);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard tracking is switched on here and off again in onPause, so the animations react
        // only while the screen is in the foreground.
        if (mKeyboardUtil != null)
            mKeyboardUtil.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mKeyboardUtil != null)
            mKeyboardUtil.disable();
    }

    /**
     * onReqStart shows the dialog and a failed login closes it. A successful login leaves the
     * dialog open and chains the profile fetch, and since onReqCompleted is empty, completing the
     * login request alone never closes the dialog.
     */
    private MessageLoginPresenter.ICallback msgLoginCallback = new MessageLoginPresenter.ICallback() {
        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onSuccess(MessageLoginModel model) {
            mUserProfilePresenter.getData();
        }

        @Override
        public void onReqError() {
            dismissLoadingDialog();
        }

        @Override
        public void onReqCompleted() {
        }
    };
    /**
     * This callback closes the dialog when the profile fetch completes; onReqError adds nothing to
     * that.
     */
    private UserProfilePresenter.ICallback userProfileCallback = new UserProfilePresenter.ICallback() {
        @Override
        public void onSuccess(UserProfileModel model) {
            IntentUtil.jumpHome(LoginVerifyCodeAct.this);
        }

        @Override
        public void onReqError() {

        }

        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }
    };

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_login)
    void loginClick() {
        String usn = mEtUsn.getText().toString().trim();
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        // Accepts only a trimmed name of exactly 11 characters plus a non-empty code; a
        // 10-character entry, for example, shows the toast and sends nothing.
        if (TextUtils.isEmpty(usn) || usn.length() != 11 || TextUtils.isEmpty(verifyCode)) {
            ToastHelper.showToast("请输入用户名或密码");
            return;
        }
        mMessageLoginPresenter.login(usn, verifyCode);
    }

    @OnClick(R.id.view_verify_wrapper)
    void verifyCodeGetClick() {
        String phone = mEtUsn.getText().toString().trim();
        // Uses the same 11-character rule as login, and passes the purpose tag "login" to sendMsg.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastHelper.showToast("请输入合法的手机号码");
            return;
        }
        mTvGetVerifyCode.sendMsg(phone, "login");
    }


    @Override
    protected void onDestroy() {
        // Lets the code view release what it holds before super.onDestroy. The null check covers a
        // destroy in which binding never set the field.
        if (mTvGetVerifyCode != null)
            mTvGetVerifyCode.destory();
        super.onDestroy();
    }
}
