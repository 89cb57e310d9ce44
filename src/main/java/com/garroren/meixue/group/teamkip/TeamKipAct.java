/*
 * Shows the team results list with the same refresh and load-more flow as the member list, backed
 * by ListPresenter. Pulling down calls refresh, which resets the presenter to the first page.
 * Pulling up calls loadMore unless the last successful response said no more pages exist. The
 * presenter allows one request at a time and moves to the next page after each successful
 * response. Its callback closes the header or footer and replaces or appends adapter rows.
 */
package com.garroren.meixue.group.teamkip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.adapter.BizAdapter;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.utils.StatusBarUtil;

/**
 * Team results list with pull-to-refresh and load-more. The presenter marks load-more with
 * TYPE_LOAD_MORE.
 */
public class TeamKipAct extends BaseAct {
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView       mTvTite;
    @BindView(R.id.rv_list)
    RecyclerView   mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private ListPresenter.ICallback mICallback;
    private BizAdapter mAdapter;

    private ListPresenter mPresenter;

    public TeamKipAct() {
        // A refresh that cancels a pending load-more also reports TYPE_LOAD_MORE here, so the open
        // footer gets closed.
        mICallback = new ListPresenter.ICallback() {
            @Override
            public void onReqError() {

            }

            @Override
            public void onReqCompleted(int type) {
                if (type == BasePresenter.TYPE_LOAD_MORE) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    mRefreshLayout.finishRefresh(0);
                    mRefreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void updateUI(ListModel model, int type) {
                // Load-more appends the next page; a refresh replaces all rows and redraws them.
                if (type == BasePresenter.TYPE_LOAD_MORE) {
                    mAdapter.addAll(model.mData);
                } else {
                    mAdapter.reset(model.mData);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.group_act_team_kpi);
        ButterKnife.bind(this);
        initView();

        mPresenter=new ListPresenter(mICallback);
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView(){
        mTvTite.setText("团队业绩");
        mAdapter=new BizAdapter(this);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // canLoadMore starts true and then follows has_more of the last successful page;
                // e.g. page 1 succeeds, so the next pull-up requests page 2; if page 2 has
                // has_more false, the following pull-up closes the footer without a request.
                if (mPresenter.canLoadMore()){
                    mPresenter.loadMore();
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The presenter keeps its load-more flag until the next successful response, so
                // only the layout's end-of-list state is cleared here.
                mRefreshLayout.setNoMoreData(false);
                mPresenter.refresh();
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.autoRefresh();
    }
    @OnClick(R.id.view_back)
    void backClick(){
        finish();
    }
}
