/*
 * Shows the order to be paid and starts payment. The order arrives as JSON under EXTRA_OBJ, from
 * saved state or from the fragment arguments, and is parsed into mTradeConfirmModel, whose
 * products fill the list. Tapping confirm asks PayPresenter for pay data using the order id. The
 * returned string goes to the Alipay SDK's PayTask on a worker thread, and the result comes back
 * to handleMessage through mNoLeakHandler. On success a toast shows and, one second later, the
 * host activity is asked to switch to the success page.
 */
package com.garroren.meixue.trade.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseAdapter;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder.HolderPayProduct;
import com.garroren.meixue.pdtdetail.model.TradeConfirmModel;
import com.garroren.sdk.NoLeakHandler;
import com.garroren.sdk.base.BaseFragment;
import com.garroren.sdk.utils.JsonUtil;

import java.util.Map;

public class PayFragment extends BaseFragment implements NoLeakHandler.MsgHandler{
    @BindView(R.id.iv_weixin_check)
    ImageView mIvWeixinCheck;
    @BindView(R.id.iv_alipay_check)
    ImageView mIvAlipayCheck;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_final_pay_money)
    TextView mTvFinalPayMoney;
    @BindView(R.id.tv_confirm_pay)
    TextView mTvConfirmPay;
    /**
     * Null until initData finds a non-blank JSON string; while it is null the list stays empty and
     * the pay button does nothing.
     */
    private TradeConfirmModel mTradeConfirmModel;
    private PayAdapter mAdapter;
    private NoLeakHandler mNoLeakHandler;
    /**
     * Message codes for handleMessage: SDK_PAY_FLAG carries the payment result map, and
     * GO_PAY_SUCCESS_PAGE is the delayed page switch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int GO_PAY_SUCCESS_PAGE = 102;
    private PayPresenter mPayPresenter;
    /**
     * The loading dialog opened in onReqStart is closed in onReqError or, after a successful
     * request, once the payment result is handled; onReqCompleted does nothing.
     */
    public PayPresenter.ICallback mPayCallback = new PayPresenter.ICallback() {
        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onSuccess(TradePayModel data) {
            payForAli(data.mData);
        }

        @Override
        public void onReqError() {
            dismissLoadingDialog();
        }

        @Override
        public void onReqCompleted() {

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.trade_fragment_pay, container, false);
        ButterKnife.bind(this, rootView);
        // initView sets mAdapter on the list; the adapter already exists because onCreate runs
        // before onCreateView.
        initView();
        ((TradeCheckOutAct) getActivity()).setTopbarTitle("结算");
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs before the adapter is built, so the products are ready to load into it.
        initData(savedInstanceState);
        mPayPresenter = new PayPresenter(mPayCallback);
        mNoLeakHandler = new NoLeakHandler(this);
        mAdapter = new PayAdapter(getContext());
        if (mTradeConfirmModel != null) {
            mAdapter.reset(mTradeConfirmModel.mProducts);
        }
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(mAdapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTradeConfirmModel != null) {
            // Saved under the same key initData reads, so a recreated fragment restores the order
            // from this bundle instead of from the arguments.
            outState.putString(TradeCheckOutAct.EXTRA_OBJ, JsonUtil.toJson(mTradeConfirmModel));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mNoLeakHandler != null) {
            // Passing null clears every pending message, including a delayed page switch, so none
            // reaches a destroyed fragment.
            mNoLeakHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void initData(Bundle savedInstanceState) {
        String jsonStr;
        // Saved state takes priority over the arguments.
        if (savedInstanceState != null) {
            jsonStr = savedInstanceState.getString(TradeCheckOutAct.EXTRA_OBJ);
        } else {
            Bundle bundle = getArguments();
            jsonStr = bundle.getString(TradeCheckOutAct.EXTRA_OBJ);
        }
        // A null, empty or whitespace-only string leaves the model null.
        if (TextUtils.isEmpty(jsonStr) || jsonStr.trim().length() == 0) {
            return;
        }
        mTradeConfirmModel = JsonUtil.fromJson(jsonStr, new TypeToken<TradeConfirmModel>() {
        }.getType());
    }

    @OnClick(R.id.tv_final_pay_money)
    public void onViewClicked() {

    }

    @OnClick(R.id.tv_confirm_pay)
    void payClick() {
        if (mTradeConfirmModel == null) {
            return;
        }
        // PayPresenter ignores this tap if its previous pay request has not finished.
        mPayPresenter.pay(mTradeConfirmModel.mOrderId);
    }

    private void payForAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 returns its result as a string map, which is handed to the handler rather
                // than used on this worker thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mNoLeakHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // PayResult wraps the map from payV2 to expose its status field.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    // The success page follows after a 1000 ms delay, so the toast is seen first;
                    // onDestroy clears this message if the fragment goes away meanwhile.
                    mNoLeakHandler.sendEmptyMessageDelayed(GO_PAY_SUCCESS_PAGE, 1000);
                } else {
                    Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed for both outcomes.
                dismissLoadingDialog();
                break;
            }
            case GO_PAY_SUCCESS_PAGE: {
                // The fragment may have been detached during the delay.
                if (getActivity() == null) return;
                ((TradeCheckOutAct) getActivity()).switchFragment(TradeCheckOutAct.PAGE_SUCCESS);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Binds each product in BaseAdapter's data list to a HolderPayProduct; being static, it holds
     * no reference to the fragment.
     */
    private static class PayAdapter extends BaseAdapter {
        public PayAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return HolderPayProduct.obtain(mContext, parent);
        }

        @Override
        public void onBindViewHolder(BaseHolder holder, int position) {
            holder.bindData(mData.get(position), position);
        }
    }
}
