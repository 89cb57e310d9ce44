/*
 * Community feed tab: a pull-to-refresh list whose pages come from CommunituPresenter and whose
 * rows come from CommunituAdapter. Refresh and load-more gestures go to the presenter, and its
 * callback fills or appends the adapter and closes the matching header or footer. A follow tap
 * goes from the adapter callback to FollowPresenter, which shows a loading dialog during the
 * request and writes the result back into the row. An UpdateCommunityListEvent reloads from the
 * first page, and the camera view opens the publish screen.
 */
package com.garroren.meixue.community.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.community.home.model.CommunituListModel;
import com.garroren.meixue.event.UpdateCommunityListEvent;
import com.garroren.meixue.home.IHomeTabDelegate;
import com.garroren.meixue.photolook.PhotoLookAct;
import com.garroren.meixue.ms.ItemDecoration;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.base.BaseFragment;
import com.garroren.sdk.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunituHomeFragment extends BaseFragment implements IHomeTabDelegate {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_camera)
    FrameLayout mViewCamera;
    private CommunituAdapter mAdapter;
    private CommunituPresenter mCommunituPresenter;
    /**
     * The callback reads mAdapter and mRefreshLayout when it is called rather than when this field
     * is created. Both are still null at construction but are set before autoRefresh starts the
     * first request.
     */
    CommunituPresenter.ICallback mCallback = new CommunituPresenter.ICallback() {
        @Override
        public void onUpdateUI(List<? extends CommunituListModel.CommsBean> list, int type) {
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                // Load-more appends the new page, while a refresh replaces the whole list and
                // redraws every row.
                mAdapter.addAll(list);
            } else {
                mAdapter.reset(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onReqError(int type) {

        }

        @Override
        public void onReqCompleted(int type) {
            if (type == BasePresenter.TYPE_LOAD_MORE) {
                mRefreshLayout.finishLoadMore();
            } else {
                // finishRefresh(0) closes the header with no delay.
                mRefreshLayout.finishRefresh(0);
            }
        }
    };
    private FollowPresenter mFollowPresenter;
    FollowPresenter.ICallback mFollowCallback = new FollowPresenter.ICallback() {
        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onReqSuccess(FollowPresenter.FollowModel data, int targetType, CommunituListModel.CommsBean itemModel) {
            // targetType is the status returned for this item, and updateFollowStatu writes it
            // into the same object the row was bound to.
            mAdapter.updateFollowStatu(itemModel, targetType);
        }

        @Override
        public void onReqError() {

        }

        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Presenters and adapter are built here, before any view exists; the EventBus registration
        // is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        mCommunituPresenter = new CommunituPresenter(mCallback);
        mFollowPresenter = new FollowPresenter(mFollowCallback);
        mAdapter = new CommunituAdapter(getContext(), adapterCallback);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.communitu_fragment_home, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // autoRefresh fires the onRefresh listener set in initView, which loads the first page.
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When the last reply reported no more pages, the footer switches to its
                // no-more-data state and no request is made.
                if (mCommunituPresenter.canLoadMore()) {
                    mCommunituPresenter.loadMore();
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data state lets the footer load again after the list is
                // reset to the first page.
                mRefreshLayout.setNoMoreData(false);
                mCommunituPresenter.refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ItemDecoration.GridLayoutBuilder()
                .padding(CommonUtil.dip2px(5))
                .build());
    }

    @OnClick(R.id.view_camera)
    void goPublish() {
        IntentUtil.jumpPublish(getActivity());
    }

    /**
     * Although it is declared below onCreate, this field initializer runs at construction, so it
     * is already set when onCreate passes it to the adapter.
     */
    CommunituAdapter.ICallback adapterCallback = new CommunituAdapter.ICallback() {
        @Override
        public void onImageClick(List<String> imgList, int pos) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(PhotoLookAct.EXTRA_IMAGES, (ArrayList<String>) imgList);
            bundle.putInt(PhotoLookAct.EXTRA_POSITION, pos);
            IntentUtil.jumpPhotoLook(getActivity(), bundle);
        }

        @Override
        public void followClick(int pos, CommunituListModel.CommsBean itemModel) {
            // The result comes back through mFollowCallback, which updates the row.
            mFollowPresenter.follow(itemModel);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateCommunityListEvent event) {
        // This is the same reset as onRefresh, but it calls the presenter directly instead of
        // going through the layout. Delivery on the main thread matters because the handler
        // touches views.
        if (mCommunituPresenter != null) {
            mRefreshLayout.setNoMoreData(false);
            mCommunituPresenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onBottomTabClick() {

    }
}
