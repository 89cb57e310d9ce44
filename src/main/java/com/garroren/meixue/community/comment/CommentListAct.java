/*
 * Screen that lists the comments of one item id and lets the user post a comment or a reply. The
 * id comes from the saved state or the launching intent, and both presenters are built with it
 * after the views are bound. Pull-to-refresh and load-more go through CommentListPresenter, whose
 * callback fills the adapter and then closes the refresh header or footer. Sending goes through
 * SendCommentPresenter, and on success the input is cleared and the list refreshed. Tapping a
 * row's comment icon turns later sends into replies by storing that comment's mUid as the parent
 * id and changing the input hint.
 */
package com.garroren.meixue.community.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.community.comment.model.CommentListModel;
import com.garroren.meixue.community.comment.model.SendCommentModel;
import com.garroren.meixue.ms.ItemDecoration;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.StatusBarUtil;

import java.util.List;

public class CommentListAct extends BaseAct {

    /**
     * Used both as the intent extra and as the saved-state key. It is read as an int, and 0 is
     * used when the intent lacks it.
     */
    public static final String EXTRA_ACT_ID = "act_id";

    @BindView(R.id.refreshlayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_back) FrameLayout mViewBack;
    @BindView(R.id.tv_topbar_title) TextView mTvTopbarTitle;
    @BindView(R.id.rv_list) RecyclerView mRecyclerView;
    @BindView(R.id.et_input) EditText mEtInput;
    @BindView(R.id.tv_send) TextView mTvSend;
    @BindView(R.id.view_send_wrapper) LinearLayout mViewSendWrapper;

    private CommentAdapter mAdapter;
    private CommentListPresenter mCommentPresenter;
    private SendCommentPresenter mSendCommentPresenter;
    
    private int mActId;
    /**
     * Sent as the parent id with every comment. It is 0 until a row's comment icon is tapped;
     * after that it holds the tapped comment's mUid. Only commentClick changes it, so it keeps
     * that value after a send.
     */
    private int mParentId = 0;

    private CommentAdapter.ICallback mAdapterCallback = new CommentAdapter.ICallback() {
        @Override public void commentClick(CommentListModel.CommsBean model, int pos) {
            //回复评论信息
            mParentId = model.mUid;
            mEtInput.setHint(String.format("回复%s", model.mNick));
        }
    };

    SendCommentPresenter.ICallback sendCallback = new SendCommentPresenter.ICallback() {
        @Override public void onReqStart() {
            showLoadingDialog();
        }

        @Override public void onReqError() {

        }

        @Override public void onReqCompleted() {
            dismissLoadingDialog();
        }

        @Override public void onSuccess(SendCommentModel sendCommentModel) {
            //获取评论列表
            mRefreshLayout.autoRefresh();
            // 清空输入框并取消焦点
            mEtInput.clearFocus();
            mEtInput.setText("");
        }
    };

    private CommentListPresenter.ICallback mListCallback = new CommentListPresenter.ICallback() {
        // A load-more page is appended; any other type replaces the whole list before the adapter
        // is notified.
        @Override public void onUpdateUI(List<? extends CommentListModel.CommsBean> models, int type) {
            if(type == BasePresenter.TYPE_LOAD_MORE) {
                mAdapter.addAll(models);
            }else {
                mAdapter.reset(models);
                mAdapter.notifyDataSetChanged();
            }
            // The send bar is made visible when the first page arrives and is left as it is on
            // later pages.
            if(mViewSendWrapper.getVisibility() != View.VISIBLE) {
                mViewSendWrapper.setVisibility(View.VISIBLE);
            }
        }


        @Override public void onReqError(int type) {}

        // Closes whichever indicator matches the request type; finishRefresh(0) closes the header
        // with no delay.
        @Override public void onReqCompleted(int type) {
            if(type == BasePresenter.TYPE_LOAD_MORE) {
                mRefreshLayout.finishLoadMore();
            }else {
                mRefreshLayout.finishRefresh(0);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, Color.TRANSPARENT, false);
        setContentView(R.layout.communitu_act_comment);
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initView();

        // onRefresh dereferences mCommentPresenter, so the refresh started by autoRefresh in
        // initView must not reach the listener before this line runs. mActId must already be set
        // by initData.
        mCommentPresenter = new CommentListPresenter(mListCallback, mActId);
        mSendCommentPresenter = new SendCommentPresenter(mActId, sendCallback);
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so the id written in onSaveInstanceState is the one
        // used after the activity is recreated.
        if(savedInstanceState != null) {
            mActId = savedInstanceState.getInt(EXTRA_ACT_ID);
        }else {
            mActId = getIntent().getIntExtra(EXTRA_ACT_ID, 0);
        }
    }

    private void initView() {
        mTvTopbarTitle.setText("评论列表");
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
                // hasMore comes from the last successful page and is false before any page, so a
                // load-more then only shows the no-more-data footer.
                if(mCommentPresenter.canLoadMore()) {
                    mCommentPresenter.loadMore();
                }else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state so that load-more can request pages again after a
                // refresh.
                mRefreshLayout.setNoMoreData(false);
                mCommentPresenter.refresh();
            }

        });

        mAdapter = new CommentAdapter(this, mAdapterCallback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ItemDecoration.GridLayoutBuilder()
                .padding(CommonUtil.dip2px(5.0F))
                .build());

        mRefreshLayout.autoRefresh();
    }


    @OnClick(R.id.view_back) void backClick() {
        finish();
    }

    /**
     * 发布评论信息
     */
    @OnClick(R.id.tv_send) void sendComment(){
        // Whitespace-only input trims to empty and is ignored. The trimmed text is what gets sent,
        // along with the current mParentId.
        String commentStr = mEtInput.getText().toString().trim();
        if(TextUtils.isEmpty(commentStr) || commentStr.length() == 0) {
            return;
        }
        mSendCommentPresenter.sendComment(mParentId, commentStr);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_ACT_ID, mActId);
    }

    @Override protected void onDestroy() {
        // Both presenters drop their callbacks and cancel their running requests here, so no late
        // response reaches this activity's views after it is destroyed.
        if(mSendCommentPresenter != null) {
            mSendCommentPresenter.destory();
        }
        if(mCommentPresenter != null) {
            mCommentPresenter.destory();
        }
        super.onDestroy();
    }
}
