/*
 * Bottom dialog that shows a confirmation text and asks for a verification code before confirming
 * an order's delivery. showDilaog passes the text and order id as arguments, and onCreate reads
 * them back from those arguments or from saved state. The confirm button hands the code and order
 * id to ConfirmDeliverInfoPresenter, while tapping the verify wrapper asks VerifyView to send a
 * code to the user's phone number. On success the dialog toasts the server message, posts a
 * profile refresh event and goes to the home screen.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.delivermgr.deliver.model.ConfirmDeliverModel;
import com.garroren.meixue.event.UserProfileRefreshEvent;
import com.garroren.meixue.verify.VerifyView;
import com.garroren.sdk.base.BaseDialogFragment;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.tools.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class ConfirmDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_code_verify)
    AppCompatEditText mEtCodeVerify;
    @BindView(R.id.tv_get_verify_code)
    VerifyView mTvGetVerifyCode;
    @BindView(R.id.view_verify_wrapper)
    FrameLayout mViewVerifyWrapper;

    private ConfirmDeliverInfoPresenter mDeliverInfoPresenter;

    private String confirmValue;

    private String mOrderId;//订单Id
    private static final String EXTRA_CONFIRM_VALUE = "value";
    private static final String EXTRA_ORDER_ID = "order_id";

    //调用这个显示dialog
    public static void showDilaog(FragmentManager fragmentManager, String value, String orderId) {
        // After the host has saved its state, showing the dialog would commit a fragment
        // transaction too late and throw, so the call is skipped instead.
        if (fragmentManager.isStateSaved()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(EXTRA_CONFIRM_VALUE, value);
        args.putString(EXTRA_ORDER_ID, orderId);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, ConfirmDialog.class.getName());
    }

    /**
     * The style is set in the constructor so that it applies before the dialog is created.
     */
    public ConfirmDialog() {
        //修改样式
        setStyle(STYLE_NO_TITLE, R.style.SDKNormallDialogStyle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 优先从保存的状态恢复参数
        if (savedInstanceState != null) {
            confirmValue = savedInstanceState.getString(EXTRA_CONFIRM_VALUE);
            mOrderId = savedInstanceState.getString(EXTRA_ORDER_ID);
        } else {
            // Precondition: the dialog must be opened through showDilaog so that its arguments are
            // set.
            confirmValue = getArguments().getString(EXTRA_CONFIRM_VALUE);
            mOrderId = getArguments().getString(EXTRA_ORDER_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.deliver_dialog_confirm, container, false);

        ButterKnife.bind(this, contentView);
        // mICallback is a field initializer, so it already exists when the presenter is created
        // here.
        mDeliverInfoPresenter = new ConfirmDeliverInfoPresenter(mICallback);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set here because the views are bound in onCreateView and confirmValue was
        // filled in onCreate.
        mTvTitle.setText(confirmValue);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has been created, so its size, gravity and
        // animation are changed here to make it full width and height, anchored to the bottom.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setWindowAnimations(R.style.SDKAnimationBottomInOut);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_CONFIRM_VALUE, confirmValue);
        outState.putString(EXTRA_ORDER_ID, mOrderId);
    }

    /**
     * 取消点击
     */
    @OnClick(R.id.tv_cancel)
    void cancelClick() {
        dismiss();
    }

    /**
     * 确认点击
     */
    @OnClick(R.id.tv_confirm)
    void confireClick() {
        // Trimming makes whitespace-only input count as empty, so "  " becomes "" and shows the
        // prompt toast.
        String code = mEtCodeVerify.getText().toString().trim();

        if (TextUtils.isEmpty(code) || code.length() == 0) {
            ToastHelper.showToast("请输入验证码");
            return;
        }

        // The presenter drops repeated taps while a confirmation is still pending.
        mDeliverInfoPresenter.getData(code, mOrderId);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.view_verify_wrapper)
    void verifyGetClick() {
        // Assumes a loaded user profile; the code is sent to its phone number with the type string
        // auth.
        String phoneNum = UserProfileMgr.getInstance().getUserProfileModel().mTelNum;
        mTvGetVerifyCode.sendMsg(phoneNum, "auth");
    }


    /**
     * Replies flagged unsuccessful never reach these methods, because the presenter shows them as
     * a toast itself.
     */
    private ConfirmDeliverInfoPresenter.ICallback mICallback = new ConfirmDeliverInfoPresenter.ICallback(){

        @Override
        public void updateUI(ConfirmDeliverModel response) {
            if (!TextUtils.isEmpty(response.mMessage)) {
                ToastHelper.showToast(response.mMessage);
            }

            //重新刷新我的页面，更新相应的值
            EventBus.getDefault().post(new UserProfileRefreshEvent());

            IntentUtil.jumpHome(getActivity());
        }

        // Nothing is done on error or completion, so the dialog stays open for another attempt.
        @Override
        public void onReqError() {

        }

        @Override
        public void onReqCompleted() {

        }

    };


}
