/*
 * Screen that shows the figures of a created transfer and sends it for final confirmation with an
 * SMS verification code. onCreate decodes the StockTransferModel passed as JSON, prepares the
 * animations, hooks keyboard visibility and fills the views. The upward slide is built only after
 * the first layout, once the height of the description block is known. When the keyboard appears,
 * the input block slides up while the description fades out, and both reverse when the keyboard
 * hides. A successful confirmation posts a profile refresh event and goes to the home screen.
 */
package com.garroren.meixue.trade.transfer_confirm;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.event.UserProfileRefreshEvent;
import com.garroren.meixue.trade.transfer.StockTransferModel;
import com.garroren.meixue.verify.VerifyView;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.KeyboardUtil;
import com.garroren.sdk.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

public class TransferConfirmAct extends BaseAct {

    /**
     * Matches the key TransferAct uses for its extra, since both are "obj".
     */
    public static final String EXTRA_OBJ = "obj";

    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;
    @BindView(R.id.tv_trans_num)
    TextView mTvTransNum;
    @BindView(R.id.tv_ori_stock)
    TextView mTvOriStock;
    @BindView(R.id.tv_after_stock)
    TextView mTvAfterStock;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.et_code_verify)
    EditText mEtCodeVerify;
    @BindView(R.id.tv_get_verify_code)
    VerifyView mTvGetVerifyCode;

    @BindView(R.id.view_desc_block)
    View mViewDescWrapper;
    @BindView(R.id.view_verify_input_wrapper)
    View mViewInputWrapper;
    @BindView(R.id.view_verify_wrapper)
    FrameLayout mViewVerifyWrapper;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Transfer reply decoded in initData; the confirmation request takes the receiver, quantity
     * and transfer id from it.
     */
    private StockTransferModel mTransferModel;
    private KeyboardUtil mKeyboardUtil;
    private ObjectAnimator mUpAnim, mDownAnim;
    private ObjectAnimator mFadeInAnim, mFadeOutAnim;
    /**
     * Height of the description block, measured after layout; the input block moves up by this
     * amount when the keyboard shows.
     */
    private int mScrollToHeight;

    private ConfirmPresenter mConfirmPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.trade_act_transfor_confirm);
        ButterKnife.bind(this);

        mConfirmPresenter = new ConfirmPresenter(mConfirmICallback);

        // initData runs before initView so that initView has the model, while mUpAnim stays null
        // until the first layout pass.
        initData();
        initAnimations();
        handleKeyboard();
        initView();

        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initData() {

        String objStr = getIntent().getStringExtra(EXTRA_OBJ);
        // A missing or blank extra ends the screen. finish does not stop onCreate, so initView
        // still runs and, with a null model, only sets the title.
        if (TextUtils.isEmpty(objStr) || objStr.trim().length() == 0) {
            ToastHelper.showToast("订单存在异常，请重试");
            finish();
            return;
        }

        Type type = new TypeToken<StockTransferModel>(){}.getType();
        mTransferModel = JsonUtil.fromJson(objStr, type);
    }

    private void initView() {
        mTvTite.setText("交易确认");
        if (mTransferModel == null) {
            return;
        }
        mTvTransNum.setText(mTransferModel.mNum + "");
        mTvOriStock.setText(mTransferModel.mStock + "");
        mTvAfterStock.setText(mTransferModel.mSupStock + "");
        mTvDesc.setText(mTransferModel.mDesc);


        // The height is zero before layout, so this waits for the first global layout, removes
        // itself so it runs once, and only then builds mUpAnim.
        mViewDescWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mViewDescWrapper.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mScrollToHeight = mViewDescWrapper.getHeight();
                // For example, a description block 240 px tall gives a translationY of -240, which
                // lifts the input block by exactly that height.
                mUpAnim = ObjectAnimator.ofFloat(mViewInputWrapper, "translationY", -mScrollToHeight);
                mUpAnim.setDuration(300);
            }
        });
    }

    private void initAnimations() {
        // The down animation targets translationY 0, so it returns the input block to its laid-out
        // position from wherever it was moved.
        mDownAnim = ObjectAnimator.ofFloat(mViewInputWrapper, "translationY", 0);
        mDownAnim.setDuration(300);

        mFadeInAnim = ObjectAnimator.ofFloat(mViewDescWrapper, "alpha", 0, 1);
        mFadeInAnim.setDuration(300);

        mFadeOutAnim = ObjectAnimator.ofFloat(mViewDescWrapper, "alpha", 1, 0);
        mFadeOutAnim.setDuration(300);
    }

    private void handleKeyboard() {
        mKeyboardUtil = new KeyboardUtil(this);
        mKeyboardUtil.setOnKeyboardListener(new KeyboardUtil.OnKeyboardListener() {

            @Override
            public void onKeyboardShow(int obsHeight) {
                // Until the layout listener has built mUpAnim, a keyboard show does nothing.
                if (mFadeOutAnim == null || mUpAnim == null) {
                    return;
                }
                try {
                    mUpAnim.start();
                    mFadeOutAnim.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The scroll to the top is posted, so it runs after the keyboard callback returns
                // rather than during it.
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
                    mDownAnim.start();
                    mFadeInAnim.start();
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
        // Keyboard tracking is on only while the screen is in the foreground; onPause turns it off
        // again.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTvGetVerifyCode != null) {
            mTvGetVerifyCode.destory();
        }
    }

    @OnClick(R.id.tv_get_verify_code)
    void sendMsgClick() {
        UserProfileModel model = UserProfileMgr.getInstance().getUserProfileModel();
        String phoneNum = model.mTelNum;
        // The code request goes to the phone number in the current user's profile, not to the
        // number typed on the previous screen, with the scene string "auth".
        mTvGetVerifyCode.sendMsg(phoneNum, "auth");
    }

    @OnClick(R.id.tv_confirm)
    void confirmClick() {

        String code = mEtCodeVerify.getText().toString().trim();

        // Only an empty code is rejected here; the server checks whether the code is correct.
        if (TextUtils.isEmpty(code)) {
            ToastHelper.showToast("请填写验证码");
            return;
        }

        // The receiver, quantity and transfer id come from the creation reply, which ties this
        // confirmation to the transfer that was created.
        mConfirmPresenter.confirm(mTransferModel.mToUid, mTransferModel.mNum, mTransferModel.mTransferId, code);
    }

    private ConfirmPresenter.ICallback mConfirmICallback = new ConfirmPresenter.ICallback() {
        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(ConfirmModel model) {
            // The refresh event is posted before leaving, so subscribers can reload the user
            // profile after the transfer.
            EventBus.getDefault().post(new UserProfileRefreshEvent());
            IntentUtil.jumpHome(TransferConfirmAct.this);
        }

        @Override
        public void onReqError() {

        }
    };
}
