/*
 * Screen where the user picks a member, enters a phone number and a quantity, and starts a stock
 * transfer. The member list is opened for a result, and the member it returns is decoded from JSON
 * in onActivityResult. confirmClick checks the inputs and hands them to StockTransPresenter. The
 * presenter's callbacks show and hide a loading dialog, and on success they forward the reply as
 * JSON to the confirmation screen.
 */
package com.garroren.meixue.trade.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.adapter.holder_model.MemberItemModel;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.StatusBarUtil;

import java.lang.reflect.Type;

/**
 * 转让
 */
public class TransferAct extends BaseAct {

    /**
     * Used both to open the member list and to recognize its result in onActivityResult.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * Key under which the member list returns its selection and under which the transfer reply is
     * passed on; TransferConfirmAct reads the same "obj" key.
     */
    public static final String EXTRA_ACT_RESULT_STRING_OBJ = "obj";

    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.view_member_select)
    LinearLayout mViewMemberSelect;
    @BindView(R.id.et_phone_num)
    EditText mEtPhone;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.et_deal_count)
    EditText mEtDealCount;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Member chosen in the list. It stays null until a result arrives, which makes confirmClick
     * refuse to send.
     */
    private MemberItemModel mMemberItemModel;

    private StockTransPresenter mStockTransPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.trade_act_offline_deal);
        ButterKnife.bind(this);

        // mCallback is a field initializer, so it is already set when onCreate runs.
        mStockTransPresenter = new StockTransPresenter(mCallback);
        initView();

        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView() {
        mTvTite.setText("线下交易");
        // The balance shown comes from the cached profile's stock; with no profile the view keeps
        // its layout text.
        UserProfileModel model = UserProfileMgr.getInstance().getUserProfileModel();
        if (model == null) return;
        mTvStock.setText(model.mStock + "");
    }

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.view_member_select)
    void memberSelectClick() {
        IntentUtil.jumpMemberListForActResult(this, REQUEST_CODE);
    }

    @OnClick(R.id.tv_confirm)
    void confirmClick() {
        String phoneNum = mEtPhone.getText().toString().trim();
        String dealCount = mEtDealCount.getText().toString().trim();
        // uid stays 0 when no member is chosen, and 0 is rejected like an empty field, so the
        // request is sent only when both texts are filled and a member is picked.
        int uid = 0;
        if (mMemberItemModel != null) uid = mMemberItemModel.mMemberId;
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(dealCount) || uid == 0) {
            ToastHelper.showToast("请填写相关信息");
            return;
        }
        // The quantity is passed as the trimmed text without parsing, so it goes into the body as
        // a string.
        mStockTransPresenter.orderCreate(uid,dealCount,phoneNum);
    }

    private StockTransPresenter.ICallback mCallback = new StockTransPresenter.ICallback() {

        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }

        @Override
        public void onSuccess(StockTransferModel stockTransferModel) {
            // The reply is serialized to JSON and put in a Bundle because the next screen rebuilds
            // it with Gson from the "obj" extra.
            String json = JsonUtil.toJson(stockTransferModel);
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_ACT_RESULT_STRING_OBJ, json);
            IntentUtil.jumpTransferConfirm(TransferAct.this, bundle);
        }

        @Override
        public void onReqError() {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled pick, or a result without a non-empty JSON string, leaves the
                // previous selection unchanged.
                if (resultCode != RESULT_OK) return;
                if (data == null || data.getExtras() == null) return;
                String objStr = data.getStringExtra(EXTRA_ACT_RESULT_STRING_OBJ);
                if (TextUtils.isEmpty(objStr)) return;

                Type type = new TypeToken<MemberItemModel>(){}.getType();
                mMemberItemModel = JsonUtil.fromJson(objStr, type);
                if (mMemberItemModel != null) mTvName.setText(mMemberItemModel.mName);
                break;
        }
    }
}
