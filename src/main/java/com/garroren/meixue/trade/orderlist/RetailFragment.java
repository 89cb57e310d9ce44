/*
 * One page of the retail order list for a tab key. onCreate takes the tab from saved state or
 * arguments and builds a RetailPresenter and the adapter; onCreateView inflates the shared order
 * list layout, binds it and sets up pull-to-refresh and load-more; onActivityCreated asks for the
 * first page. Results come back through mICallback, which fills the adapter with the model's items
 * and closes the header or footer.
 */
package com.garroren.meixue.trade.orderlist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BizAdapter;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.base.BaseFragment;

public class RetailFragment extends BaseFragment {
    public static final String EXTRA_TAB = "tab";

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    private String mTab;
    BizAdapter mAdapter;
    private RetailPresenter mOrderPresenter;

    /**
     * onCreate reads the tab from these arguments when there is no saved state, so instances
     * should come from this factory.
     */
    public static RetailFragment newInstance(String tab) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TAB, tab);
        RetailFragment fragment = new RetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tab;
        if (savedInstanceState != null) {
            tab = savedInstanceState.getString(EXTRA_TAB);
        } else {
            tab = getArguments().getString(EXTRA_TAB);
        }
        // The callback field is initialised at construction, before onCreate, so the presenter
        // receives a non-null callback.
        mOrderPresenter = new RetailPresenter(mICallback, tab);
        mAdapter = new BizAdapter(getContext());
        mTab = tab;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the order list layout, so that layout must keep the rv_list and refreshlayout ids
        // bound here.
        View view = inflater.inflate(R.layout.order_fragment_orderlist, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called after the views are bound, so callbacks from this first refresh can close
        // mRefreshLayout.
        mOrderPresenter.refresh();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets a recreated fragment keep its tab.
        outState.putString(EXTRA_TAB, mTab);
    }

    private void initView() {
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The presenter decides whether another page exists; when it does not, the footer
                // switches to its no-more-data state and stops asking.
                if (mOrderPresenter.canloadMore()) {
                    mOrderPresenter.loadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets that state so load-more works again after a refresh.
                mRefreshLayout.setNoMoreData(false);
                mOrderPresenter.refresh();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    // type 3 is a load-more request, anything else a refresh
    private RetailPresenter.ICallback mICallback = new RetailPresenter.ICallback() {
        @Override
        public void onReqCompleted(int type) {
            // Load-more requests close the footer; any other type closes the refresh header at
            // once.
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh(0);
            }
        }

        @Override
        public void onReqError(int type) {

        }

        @Override
        public void onSuccess(RetailListModel model, int type) {
            // Appends on load-more; otherwise replaces the list and tells the RecyclerView to
            // redraw.
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                mAdapter.addAll(model.mItems);
            } else {
                mAdapter.reset(model.mItems);
                mAdapter.notifyDataSetChanged();
            }
        }
    };
}
