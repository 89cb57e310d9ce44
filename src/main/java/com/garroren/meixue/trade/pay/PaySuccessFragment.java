/*
 * Shows the payment-completed page inside TradeCheckOutAct. Each time its view is created it sets
 * the top-bar title and posts a UserProfileRefreshEvent on the default EventBus. Its home button
 * sends the user to the home screen through IntentUtil.
 */
package com.garroren.meixue.trade.pay;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.event.UserProfileRefreshEvent;
import com.garroren.sdk.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessFragment extends BaseFragment {
    @BindView(R.id.tv_go_trade_detail)
    TextView mTvGoTradeDetail;
    @BindView(R.id.tv_go_home)
    TextView mTvGoHome;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.trade_fragment_pay_completed, container, false);
        ButterKnife.bind(this, rootView);
        ((TradeCheckOutAct) getActivity()).setTopbarTitle("支付成功");
        //refresh user profile
        EventBus.getDefault().post(new UserProfileRefreshEvent());
        return rootView;
    }

    @OnClick({R.id.tv_go_home, R.id.tv_go_trade_detail})
    public void onViewClicked(View view) {
        // Both buttons route here; the switch matches on the clicked view's id, and an id without
        // a case does nothing.
        switch (view.getId()) {
            case R.id.tv_go_home:
                goHome();
                break;
            default:
                break;
        }
    }

    private void goHome() {
        IntentUtil.jumpHome(getActivity());
    }
}
