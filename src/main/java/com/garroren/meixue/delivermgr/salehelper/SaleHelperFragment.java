/*
 * Shows one period's product list with pull-to-refresh and paged loading, for whichever activity
 * hosts it. The period arrives as an argument or saved state and is handed to a
 * SaleHelperPresenter created in onCreate. The presenter fetches pages and reports back through
 * mICallback, which fills the adapter and closes the refresh header or footer. Views exist only
 * after onCreateView, and the first load starts in onActivityCreated via autoRefresh, after they
 * are bound. A tapped item is returned to SaleProductSelectAct as a choice, or opens the product
 * detail inside SaleHelperAct.
 */
package com.garroren.meixue.delivermgr.salehelper;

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
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperItemModel;
import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperListModel;
import com.garroren.sdk.base.BaseFragment;
import com.garroren.sdk.base.BasePresenter;

public class SaleHelperFragment extends BaseFragment {

    public static final String EXTRA_TIME = "time";
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    private SaleHelperPresenter mSaleHelperPresenter;
    private int mTime;

    private SaleProSelectAdapter mAdapter;
    /**
     * Behaviour depends on the host activity; in any other activity a tap does nothing.
     */
    private SaleProSelectAdapter.IItemClickCallback mIItemClickCallback = new SaleProSelectAdapter.IItemClickCallback() {
        @Override
        public void itemClick(SaleHelperItemModel data) {
            if(getActivity() instanceof SaleProductSelectAct){
                ((SaleProductSelectAct) getActivity()).setResultForDeliver(data);
            }else if(getActivity() instanceof SaleHelperAct){
                IntentUtil.jumpPdtDetail(getActivity(),data.mId);
            }
        }
    };



    SaleHelperPresenter.ICallback mICallback = new SaleHelperPresenter.ICallback() {
        @Override
        public void onReqCompleted(int type) {
            // The type echoes the call that started the request, so only the matching header or
            // footer is closed.
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh(0);
            }
        }


        @Override
        public void updateUI(SaleHelperListModel data, int type) {
            // Load-more appends to the list; any other type replaces it and redraws the whole
            // list.
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                mAdapter.addAll(data.mProducts);
            } else {
                mAdapter.reset(data.mProducts);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onReqError() {

        }
    };

    /**
     * Passing the period through arguments lets the framework recreate the fragment with the same
     * value.
     */
    public static SaleHelperFragment newInstance(int time){
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TIME, time);
        SaleHelperFragment fragment = new SaleHelperFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments; with neither, mTime keeps its default 0, which equals
        // TIME_NOW.
        if (savedInstanceState != null) {
            mTime = savedInstanceState.getInt(EXTRA_TIME,SaleHelperRequest.TIME_NOW);
        } else if (getArguments() != null) {
            mTime = getArguments().getInt(EXTRA_TIME,SaleHelperRequest.TIME_NOW);
        }

        mSaleHelperPresenter = new SaleHelperPresenter(mICallback, mTime);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sale_helper_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Triggers onRefresh below, which performs the first fetch; by now initView has set that
        // listener.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TIME,mTime);
    }

    private void initView() {
        mAdapter = new SaleProSelectAdapter(getContext(), mIItemClickCallback);
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if(mSaleHelperPresenter.canLoadMore()){
                    mSaleHelperPresenter.loadMore();
                }else{
                    // Once the presenter reports no more pages, the footer shows its no-more-data
                    // state instead of sending a request.
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared first, so that after a reload the footer can load pages again.
                mRefreshLayout.setNoMoreData(false);
                mSaleHelperPresenter.refresh();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }
}
