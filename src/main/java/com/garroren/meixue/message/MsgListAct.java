/*
 * Shows the paged message list inside a pull-to-refresh layout. onCreate binds the views, then
 * initView sets up the adapter and the refresh listeners and starts an automatic refresh. The
 * presenter is created only after initView returns, and the listeners read mMsgListPresenter only
 * when they fire. A pull-down calls the presenter's refresh, and a pull-up calls loadMore while
 * the presenter reports more pages. The presenter answers through mICallback, which fills the
 * adapter and closes the header or footer.
 */
package com.garroren.meixue.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.utils.StatusBarUtil;

public class MsgListAct extends BaseAct {

    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private MsgAdapter mAdapter;
    private MsgListPresenter mMsgListPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.message_act_list);
        ButterKnife.bind(this);
        initView();
        mMsgListPresenter = new MsgListPresenter(mICallback);
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(),this);
    }

    private void initView() {
        mTvTite.setText("消息");
        mAdapter = new MsgAdapter(this);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last response reported has_more as false, the footer is switched to its
                // no-more-data state and no request is sent.
                if (mMsgListPresenter.canLoadMore()) {
                    mMsgListPresenter.loadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();// 创建时设置了 EnableFooterFollowWhenLoadFinished(true)
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from the first page, so any no-more-data footer left by an
                // earlier pull-up is cleared first.
                mRefreshLayout.setNoMoreData(false);
                mMsgListPresenter.refresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load through onRefresh, so the list fills on entry without the user
        // pulling.
        mRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    private MsgListPresenter.ICallback mICallback = new MsgListPresenter.ICallback() {
        @Override
        public void onReqError() {

        }

        @Override
        public void updateUI(MsgListModel msgListModel,int type) {
            // A load-more page is appended to the rows already shown; any other type, such as a
            // refresh, replaces the whole list and redraws it.
            if(type == BasePresenter.TYPE_LOAD_MORE){
                mAdapter.addAll(msgListModel.mMsgList);
            }else {
                mAdapter.reset(msgListModel.mMsgList);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onReqCompleted(int type) {
            if(type == BasePresenter.TYPE_LOAD_MORE){
                mRefreshLayout.finishLoadMore();
            }else {
                // The zero delay closes the header at once, and the footer is reset so that
                // load-more can run again after a refresh.
                mRefreshLayout.finishRefresh(0);
                mRefreshLayout.setNoMoreData(false);
            }
        }
    };
}
