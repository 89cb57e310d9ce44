/*
 * Hosts the checkout flow. It sets up the status bar and top bar, then shows PayFragment and later
 * PaySuccessFragment through MyFragmentMgr, giving each one the activity's intent extras as its
 * arguments. The fragments read the order JSON under EXTRA_OBJ from those extras, set the title
 * with setTopbarTitle, and call switchFragment to move to the next page.
 */
package com.garroren.meixue.trade.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.sdk.MyFragmentMgr;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.utils.StatusBarUtil;

public class TradeCheckOutAct extends BaseAct {
    public static final String EXTRA_OBJ = "act_info_obj";
    public static final int PAGE_PAY = 0;
    public static final int PAGE_SUCCESS = 1;

    private MyFragmentMgr mMyFragmentMgr;
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, Color.BLACK, false);
        setContentView(R.layout.trade_act_checkout);
        // Binding must follow setContentView so the views exist, and must come before initView
        // because the first fragment sets the title through mTvTite.
        ButterKnife.bind(this);
        initView();

        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView() {
        mMyFragmentMgr = new MyFragmentMgr(this);
        switchFragment(PAGE_PAY);
    }

    public void setTopbarTitle(String title) {
        mTvTite.setText(title);
    }

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }


    /**
     * Maps PAGE_PAY or PAGE_SUCCESS to a fragment class name; any other value leaves pageName
     * null.
     */
    protected void switchFragment(int page) {
        String pageName = null;
        switch (page) {
            case PAGE_PAY:
                pageName = PayFragment.class.getName();
                break;
            case PAGE_SUCCESS:
                pageName = PaySuccessFragment.class.getName();
                break;
            default:
                break;
        }

        // The same extras go to both pages, so each fragment gets the order JSON under EXTRA_OBJ.
        Bundle bundle = getIntent().getExtras();
        mMyFragmentMgr.switchFragmentWithCache(pageName, bundle);
    }

}
