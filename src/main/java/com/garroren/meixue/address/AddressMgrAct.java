/*
 * Address-management screen. onCreate makes the status bar translucent, inflates the layout, binds
 * the views through ButterKnife, sets the title and then adjusts the status bar area; the back
 * view closes the activity.
 */
package com.garroren.meixue.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.utils.StatusBarUtil;

public class AddressMgrAct extends BaseAct {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.address_mgr);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and initView then depends on mTvTitle already being bound.
        ButterKnife.bind(this);
        initView();
        StatusBarCompatUtil.setStatusBar(this.getWindow().getDecorView(), this);
    }

    private void initView(){
        mTvTitle.setText(getString(R.string.address_mgr_title));
    }

    @OnClick(R.id.view_back)
    void backClick(){
        finish();
    }
}
