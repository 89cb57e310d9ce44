/*
 * Shows the team member list in a vertical RecyclerView inside a SmartRefreshLayout with
 * pull-to-refresh and load-more. onCreate binds the views, sets up the refresh listener and starts
 * an automatic refresh, then creates the MemberListPresenter with the callback built in the
 * constructor. Pull gestures call the presenter's refresh or loadMore. Its callback then closes
 * the header or footer and either replaces or appends adapter rows. The layout's no-more-data flag
 * is set when the presenter reports nothing left to load and cleared on every refresh.
 */
package com.garroren.meixue.group.showmember;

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
import com.garroren.meixue.group.MemberListPresenter;
import com.garroren.meixue.group.selectmember.MemberListModel;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.utils.StatusBarUtil;

/**
 * Team member list with pull-to-refresh and load-more. The presenter passes TYPE_LOAD_MORE for a
 * load-more and any other type for a refresh.
 */
public class MyGroupAct extends BaseAct {
    @BindView(R.id.view_back)
    View           mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView       mTvTite;
    @BindView(R.id.tv_count)
    TextView       mTvCount;
    @BindView(R.id.rv_list)
    RecyclerView   mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private MemberListPresenter.ICallback mICallback;
    private BizAdapter mAdapter;

    private MemberListPresenter mMemberListPresenter;

    public MyGroupAct() {
        // The callback is built in the constructor but only invoked by the presenter, which
        // onCreate creates after binding, so the view fields it touches are set by then.
        mICallback = new MemberListPresenter.ICallback() {
            @Override
            public void onReqError() {

            }

            @Override
            public void onReqCompleted(int type) {
                if (type == BasePresenter.TYPE_LOAD_MORE) {
                    mRefreshLayout.finishLoadMore();
                } else {
                    // A zero delay closes the header at once; clearing no-more-data lets the next
                    // pull-up load again after a fresh first page.
                    mRefreshLayout.finishRefresh(0);
                    mRefreshLayout.setNoMoreData(false);
                }
            }

            @Override
            public void updateUI(MemberListModel memberListModel, int type) {
                if (type == BasePresenter.TYPE_LOAD_MORE) {
                    mAdapter.addAll(memberListModel.mData);
                } else {
                    //只有刷新，才更新数量
                    mTvCount.setText(String.format("团队成员(%s)",memberListModel.mCount));
                    // A refresh replaces every row, so the whole list is redrawn; e.g. an mCount
                    // of 12 sets the count text to 团队成员(12).
                    mAdapter.reset(memberListModel.mData);
                    mAdapter.notifyDataSetChanged();
                }
            }
        };
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.group_act_my_group);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();

        mMemberListPresenter=new MemberListPresenter(mICallback);
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView(){
        mTvTite.setText("我的团队");
        mAdapter=new BizAdapter(this);
        // Keeps the footer under the last row once no more data is set, so the end-of-list state
        // stays visible.
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When canLoadMore is false, no request is sent and the footer closes in its
                // no-more-data state.
                if (mMemberListPresenter.canLoadMore()){
                    mMemberListPresenter.loadMore();
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the end-of-list state so pull-up works again once the list restarts from
                // the first page.
                mRefreshLayout.setNoMoreData(false);
                mMemberListPresenter.refresh();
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
