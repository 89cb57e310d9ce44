/*
 * Runs the registration screen. A tap on the agree view validates the phone, password, code,
 * nickname and invitation code, then hands them to RegisterPresenter. Its success starts a
 * UserProfilePresenter fetch, and that fetch's success shows a toast and opens the home screen.
 * The loading dialog stays up from the register request's start until a register error or the
 * profile fetch's completion. While the keyboard is shown the scroll view shrinks to the space
 * left above it; when the keyboard hides, the view returns to full size and scrolls to the top.
 */
package com.garroren.meixue.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.login.model.RegisterModel;
import com.garroren.meixue.verify.VerifyView;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.KeyboardUtil;
import com.garroren.sdk.utils.LogUtils;
import com.garroren.sdk.utils.StatusBarUtil;

/**
 * 注册页面
 */
public class RegisterAct extends BaseAct {

    @BindView(R.id.et_nick)
    AppCompatEditText mEtNick;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code_verify)
    EditText mEtVerify;
    @BindView(R.id.iv_see_pwd)
    ImageView mIvSeePwd;
    @BindView(R.id.cbx_read)
    CheckBox mCbxRead;
    @BindView(R.id.tv_go_doc)
    TextView mTvGoDoc;

    @BindView(R.id.view_verify_wrapper)
    FrameLayout mViewVerifyWrapper;
    @BindView(R.id.tv_get_verify_code)
    VerifyView mTvGetVerifyCode;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.view_input_wrapper)
    View mViewInputwrapper;
    @BindView(R.id.tv_agree)
    TextView mTvAgreel;
    @BindView(R.id.et_invitation_code)
    AppCompatEditText mEtInvitationCode;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    private KeyboardUtil mKeyboardUtil;
    private RegisterPresenter mRegisterPresenter;

    private UserProfilePresenter mUserProfilePresenter;
    /**
     * Height in pixels subtracted from the screen along with the keyboard: 68dp from Lollipop on
     * and 44dp before, so 204px or 132px at a density of 3.
     */
    private int mTopBarHeight = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.register_act);
        ButterKnife.bind(this);

        mRegisterPresenter = new RegisterPresenter(mCallback);
        mUserProfilePresenter = new UserProfilePresenter(userProfileCallback);
        initData();
        handleKeyboard();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initData() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mTopBarHeight = CommonUtil.dip2px(68);
        }else {
            mTopBarHeight = CommonUtil.dip2px(44);
        }

    }


    private void handleKeyboard() {
        mKeyboardUtil = new KeyboardUtil(this);
        mKeyboardUtil.setOnKeyboardListener(new KeyboardUtil.OnKeyboardListener() {
            @Override
            public void onKeyboardShow(int height) {
                LogUtils.i("onKeyboardShow");
                // For example, 1920 from getHeight, an 800px keyboard and a 204px top bar leave
                // 916px for the scroll view.
                int scrollViewHeight = CommonUtil.getHeight(RegisterAct.this) - height - mTopBarHeight;
                // These params replace the existing ones, so the parent has to be a LinearLayout.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,scrollViewHeight);
                mScrollView.setLayoutParams(params);

            }

            @Override
            public void onKeyboardHide() {
                // Restoring MATCH_PARENT in both directions undoes the shrink. The scroll reset is
                // posted so it runs after this callback returns.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                mScrollView.setLayoutParams(params);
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
        // Keyboard tracking is switched on here and off in onPause, so the scroll view is resized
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
     * onReqCompleted is empty, so a successful register leaves the dialog open for the profile
     * fetch that onSuccess starts; here only onReqError closes it.
     */
    private RegisterPresenter.ICallback mCallback = new RegisterPresenter.ICallback() {
        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onSuccess(RegisterModel model) {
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
     * Closes the dialog when the profile fetch completes; onReqError does nothing beyond that.
     */
    private UserProfilePresenter.ICallback userProfileCallback = new UserProfilePresenter.ICallback() {
        @Override
        public void onSuccess(UserProfileModel model) {
            ToastHelper.showToast("注册成功并已成功登录");
            IntentUtil.jumpHome(RegisterAct.this);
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

    @OnClick(R.id.tv_go_doc)
    void goDoc(){
        // Opens the member agreement page through IntentUtil.jumpWebView, passing a page title.
        IntentUtil.jumpWebView(this,"http://203.0.113.10:8999/html/member_agreement.html","示例课堂");
    }


    @OnClick(R.id.iv_see_pwd)
    void eyeClick() {
        // The eye icon's selected state records whether the password is shown. When unselected,
        // the password switches to plain text; when selected, it goes back to masked; then the
        // state flips.
        boolean isSelected = mIvSeePwd.isSelected();
        if (!isSelected)
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        else
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        isSelected = !isSelected;
        mIvSeePwd.setSelected(isSelected);
        mEtPwd.postInvalidate();
        // Puts the cursor back at the end of the text after the display method changes.
        mEtPwd.setSelection(mEtPwd.getText().toString().length());
    }

    @OnClick(R.id.tv_agree)
    void agreeClick() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String verifyCode = mEtVerify.getText().toString().trim();
        String nick = mEtNick.getText().toString().trim();
        String invitationCode = mEtInvitationCode.getText().toString().trim();
        // Checks run in order and stop at the first failure, so exactly one toast shows: empty
        // trimmed fields are caught first, then password length, then the agreement box.
        if (TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(pwd) ||
                TextUtils.isEmpty(verifyCode) ||
                TextUtils.isEmpty(nick) ||
                TextUtils.isEmpty(invitationCode)) {
            ToastHelper.showToast("请填写注册相关信息");
            return;
        }

        // Length counts the trimmed password, and both bounds are allowed: 6 and 16 pass, while 5
        // and 17 are rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastHelper.showToast("密码长度6-16位");
            return;
        }

        if (!mCbxRead.isChecked()) {
            ToastHelper.showToast("请同意《用户许可协议》");
            return;
        }

        mRegisterPresenter.getData(phone, pwd, verifyCode, nick, invitationCode);
    }

    @OnClick(R.id.view_verify_wrapper)
    void verifyGetClick() {
        String phone = mEtPhone.getText().toString().trim();
        // Only an empty trimmed number is rejected here; sendMsg then gets the purpose tag
        // "register".
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请填写正确的手机号码");
            return;
        }
        mTvGetVerifyCode.sendMsg(phone, "register");
    }


}
