/*
 * Shows a paged member list, lets the user check exactly one member, and returns that member as
 * JSON to the calling screen. onCreate builds the presenter with mICallback and the adapter, then
 * initView wires the refresh layout and starts an automatic refresh. Pull-to-refresh and load-more
 * go through the presenter, whose results come back to mICallback. updateUI either replaces or
 * extends the adapter's list, and onReqCompleted closes the matching header or footer. Tapping a
 * row checks only that row, and confirm sends the checked item back with RESULT_OK.
 */
package com.garroren.meixue.group.selectmember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.adapter.holder_model.MemberItemModel;
import com.garroren.meixue.group.MemberListPresenter;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.StatusBarUtil;
import com.garroren.sdk.view.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectMemberListAct extends BaseAct {
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private MemberListPresenter mMemberListPresenter;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.group_act_select_member);
        ButterKnife.bind(this);
        // mICallback is a field initializer, so it is already set here. The presenter and adapter
        // must exist before initView, because initView attaches the adapter and starts a refresh.
        mMemberListPresenter = new MemberListPresenter(mICallback);
        mAdapter = new MyAdapter(this);
        initView();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    private void initView() {
        mTvTite.setText("会员选择");
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // canLoadMore mirrors mHasMore from the last successful page; once it is false the
                // footer is put into its no-more-data state instead of sending a request.
                if(mMemberListPresenter.canLoadMore()){
                    mMemberListPresenter.loadMore();
                }else{
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the no-more-data state set in onLoadMore, so loading more works again
                // after the presenter goes back to the first page.
                mRefreshLayout.setNoMoreData(false);
                mMemberListPresenter.refresh();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Triggers onRefresh, so the first page loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();
    }

    private MemberListPresenter.ICallback mICallback = new MemberListPresenter.ICallback() {
        @Override
        public void updateUI(MemberListModel model, int type) {
            // Load-more pages are appended with a range-insert notification; any other type
            // replaces the whole list and redraws every row.
            if(type == BasePresenter.TYPE_LOAD_MORE){
                mAdapter.addAll(model.mData);
            }else{
                mAdapter.reset(model.mData);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onReqCompleted(int type) {
            if(type == BasePresenter.TYPE_LOAD_MORE){
                mRefreshLayout.finishLoadMore();
            }else{
                // Refresh results close the header, and the argument 0 closes it with no delay.
                mRefreshLayout.finishRefresh(0);
            }
        }

        @Override
        public void onReqError() {

        }
    };

    @OnClick(R.id.view_back)
    void backClick(){
        finish();
    }


    @OnClick(R.id.tv_confirm)
    void confirmClick(){
        // A row tap unchecks all other rows, so the first checked item found is the only
        // selection.
        MemberItemModel item = mAdapter.getCurSelectedItem();
        if(item == null){
            ToastHelper.showToast("请选择一个会员");
            return;
        }
        // The chosen member goes back as a JSON string under the extra key obj.
        String resule = JsonUtil.toJson(item);
        Intent intent = new Intent();
        intent.putExtra("obj", resule);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Owns the list that is shown on screen; the selection lives on the items through setCheck,
     * not in the adapter.
     */
    private static class MyAdapter extends RecyclerView.Adapter<HolderMemberItem>{
        private Context mContext;
        private List<MemberItemModel> mData;

        public MyAdapter(Context context) {
            mContext = context;
            mData = new ArrayList<>();
        }

        /**
         * Returns null when the list is empty or no item is checked.
         */
        public MemberItemModel getCurSelectedItem(){
            for (MemberItemModel item:mData) {
                if(item.isCheck()){
                    return item;
                }
            }
            return null;
        }

        /**
         * Sends no change notification; updateUI calls notifyDataSetChanged after this.
         */
        public void reset(Collection<MemberItemModel> collection){
            mData.clear();
            mData.addAll(collection);
        }

        /**
         * Example: with 20 rows and a new page of 20, startPos is 20 and rows 20 to 39 are
         * reported as inserted. An empty page makes List.addAll return false, so nothing is
         * notified.
         */
        public boolean addAll(Collection<MemberItemModel> collection) {
            int startPos = mData.size();
            if(mData.addAll(collection)) {
                notifyItemRangeInserted(startPos, collection.size());
                return true;
            }
            return false;
        }

        @Override
        public HolderMemberItem onCreateViewHolder(ViewGroup parent, int viewType) {
            return HolderMemberItem.obtain(mContext, parent);
        }

        @Override
        public void onBindViewHolder(HolderMemberItem holder, int position) {
            holder.bindData(mData.get(position), position, mIItemClickCallback);
        }

        @Override
        public int getItemCount() {
            return mData.size()
                    ;
        }

        /**
         * Checks the row at pos, unchecks every other row, and then redraws all rows so the old
         * selection's icon is cleared. Tapping a row that is already checked leaves it checked.
         */
        private IItemClickCallback mIItemClickCallback = new IItemClickCallback() {
            @Override
            public void onItemClick(MemberItemModel model, int pos) {
                for (int i=0; i<mData.size(); i++){
                    MemberItemModel item = mData.get(i);
                    if(i == pos){
                        item.setCheck(true);
                    }else{
                        item.setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        };
    }


    interface IItemClickCallback{
        void onItemClick(MemberItemModel model, int pos);
    }

    static class HolderMemberItem extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView mIvHeader;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        private Context mContext;

        /**
         * Inflates the row with attachToRoot false, so the RecyclerView can attach the row itself
         * while parent still supplies the layout params.
         */
        public static HolderMemberItem obtain(Context context, ViewGroup parent){
            return new HolderMemberItem(LayoutInflater.from(context)
                    .inflate(R.layout.member_select_recycle_item, parent, false), context);
        }

        public HolderMemberItem(View itemView, Context context) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }


        /**
         * A new click listener is set on each bind, so a recycled row always reports the item and
         * position it currently shows.
         */
        public void bindData(final MemberItemModel itemModel, final int pos, final IItemClickCallback iItemClickCallback) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemModel.setCheck(true);
                    iItemClickCallback.onItemClick(itemModel, pos);
                }
            });
            ImageLoaderUtil.load(mContext, mIvHeader, itemModel.mAvatar, PlaceHolderUtil.AVATAR);
            mTvTitle.setText(itemModel.mName);
            mTvDesc.setText(itemModel.mLevel);
            // The check icon shows the item's check flag through the view's selected state.
            mIvCheck.setSelected(itemModel.isCheck());
        }
    }
}
