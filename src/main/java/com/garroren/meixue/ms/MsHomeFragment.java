/*
 * Hosts the home product grid: it wires MsHomeAdapter, a two-column GridLayoutManager and
 * ItemDecoration into the RecyclerView and drives them from a SmartRefreshLayout. Pull-to-refresh
 * and load-more go to MsHomePresenter, whose callback resets or appends product data and closes
 * the matching indicator. After the first request completes, the callback also asks
 * UserProfilePresenter for the profile. Ad data arrives as an AdsModel event on EventBus and
 * becomes the header rows. The fragment registers on EventBus in onCreate and unregisters in
 * onDestroy, which also cancels the presenter's pending request.
 */
package com.garroren.meixue.ms;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.adapter.holder_model.Ads1x2Model;
import com.garroren.meixue.adapter.holder_model.CapsuleModel;
import com.garroren.meixue.adapter.holder_model.Icon1x4Model;
import com.garroren.meixue.adapter.holder_model.LooperModel;
import com.garroren.meixue.ads.AdsModel;
import com.garroren.meixue.ads.AdsPresenter;
import com.garroren.meixue.event.UserProfileRefreshEvent;
import com.garroren.meixue.home.IHomeTabDelegate;
import com.garroren.meixue.login.UserProfilePresenter;
import com.garroren.sdk.base.BaseFragment;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.utils.CommonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsHomeFragment extends BaseFragment implements IHomeTabDelegate {
    private MsHomeAdapter mAdapter;
    private MsHomePresenter mHomePresenter;
    private AdsPresenter mAdsPresenter;
    private UserProfilePresenter mUserProfilePresenter;
    /**
     * Stays true until the first product request completes, so the profile is fetched from that
     * path only once per fragment.
     */
    private boolean mIsFirst = true;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.view_newmsg_wrapper)
    View mViewNewMsgWrapper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new MsHomeAdapter(getContext());
        // The 0 here is passed as the type of every MsHomeRequest this presenter sends.
        mHomePresenter = new MsHomePresenter(mHomeListCallback,0);
        mAdsPresenter = new AdsPresenter();
        mUserProfilePresenter = new UserProfilePresenter(userProfileCallback);
        // The check avoids registering the same subscriber twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_home_fragment, container, false);
        // Binding must come before initView, which uses mRecyclerView and mRefreshLayout.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // autoRefresh fires onRefresh, so the first product page and the ads are requested
        // together, after the views exist.
        mRefreshLayout.autoRefresh();
        mAdsPresenter.getData(0);

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // destory clears the presenter's callback, so responses that arrive after destruction no
        // longer reach the views.
        mHomePresenter.destory();
        super.onDestroy();
    }

    private MsHomePresenter.ICallback mHomeListCallback = new MsHomePresenter.ICallback() {
        @Override
        public void onReqCompleted(int type) {
            // The type decides which indicator to close; refresh() reports a cancelled load more
            // with TYPE_LOAD_MORE, so that footer is closed here too.
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh(0);
            }
            if (mIsFirst){
                mIsFirst = false;
                if (mUserProfilePresenter != null){

                    mUserProfilePresenter.getData();
                }
            }
        }


        @Override
        public void onUpdateUI(List<? extends BaseItemModel> data, int type) {
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                // A load more appends to the list. reset itself does not notify, hence the
                // explicit notifyDataSetChanged in the else branch.
                mAdapter.addAll(data);
            } else {
                mAdapter.reset(data);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onReqError(int type) {

        }
    };

    /**
     * 点击新消息
     */
    @OnClick(R.id.view_newmsg_wrapper)
    void newMsgClick() {
        IntentUtil.jumpDemoAct(getActivity());
    }

    private void initView() {

        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // canLoadMore reflects the mHasMore flag of the last successful page; when it is
                // false, the footer switches to its no-more-data state without sending a request.
                if (mHomePresenter.canLoadMore()) {
                    mHomePresenter.loadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data footer, so paging can resume once the first page
                // reloads.
                mRefreshLayout.setNoMoreData(false);
                mHomePresenter.refresh();
            }
        });

        // Two spans: MsHomeAdapter gives products one span each and other rows both, and
        // ItemDecoration splits the padding between columns. The layout manager must be set before
        // setAdapter, because onAttachedToRecyclerView casts it to GridLayoutManager.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Gives a 5dp divider between product columns, in the builder's default white.
        mRecyclerView.addItemDecoration(new ItemDecoration.GridLayoutBuilder().padding(CommonUtil.dip2px(5)).build());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserProfileRefreshEvent event) {
        if (mUserProfilePresenter != null){

            mUserProfilePresenter.getData();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdsModel adsModel) {
        final MsHomeAdapter adapter = mAdapter;
        if(adapter == null) return;

        // Each non-null list in the event becomes one header model; null lists leave their model
        // null, and setAdsItem then skips it.
        LooperModel looperModel = null;
        CapsuleModel capsuleModel = null;
        Icon1x4Model iconModel = null;
        Ads1x2Model ads1x2Model = null;

        //首先获取数据,轮播图，icon分类，限时活动，活动
        List<AdsModel.AdsItemModel> looperHomeTop = adsModel.mHomeLooper;
        if (looperHomeTop != null){
            looperModel = new LooperModel();
            looperModel.mHomeTop = adsModel.mHomeLooper;
        }

        if (adsModel.mHomeMiddle != null){
            capsuleModel = new CapsuleModel();
            capsuleModel.mHomeMiddle = adsModel.mHomeMiddle;
        }
        if (adsModel.mIcons != null){
            iconModel = new Icon1x4Model();
            iconModel.mItems = adsModel.mIcons;
        }

        if (adsModel.mMsHomeAds1x2 != null){
            ads1x2Model = new Ads1x2Model();
            ads1x2Model.mItemModels = adsModel.mMsHomeAds1x2;
        }
        // setAdsItem replaces any header block left by an earlier event.
        mAdapter.setAdsItem(looperModel,capsuleModel,iconModel,ads1x2Model);

    }


    UserProfilePresenter.ICallback userProfileCallback = new UserProfilePresenter.ICallback() {

        @Override
        public void onSuccess(UserProfileModel model) {
        }

        @Override
        public void onReqError() {

        }

        @Override
        public void onReqCompleted() {

        }
    };

    @Override
    public void onBottomTabClick() {
    }

}
