/*
 * Shows a list of main products handed over by a sticky EventBus event and returns the one the
 * user taps to the caller as JSON. onCreate sets the layout and binds the views. initView then
 * takes and removes the MainProductSelectEvent, fills MyAdapter with its list and sets up a
 * vertical RecyclerView. Each row's click goes to mCallback, which stores the ProductBean as JSON
 * under EXTRA_OBJ, sets RESULT_OK and finishes. Without an event the activity finishes at once.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.adapter.BaseAdapter;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.delivermgr.deliver.model.DeliverInfoModel;
import com.garroren.meixue.event.MainProductSelectEvent;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.StatusBarUtil;
import com.garroren.sdk.view.SquareImageView;

import org.greenrobot.eventbus.EventBus;

public class ProductSelectAct extends BaseAct {
    /**
     * Result intent key; its value is the chosen ProductBean serialized to a JSON string.
     */
    public static final String EXTRA_OBJ = "main_product_item";

    @BindView(R.id.view_back)
    FrameLayout mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTopbarTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private MyAdapter mAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.translucentStatusBar(this, 0, false);

        setContentView(R.layout.delivermgr_act_main_product_select);
        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // precede initView, which uses mTvTopbarTitle and mRecyclerView.
        ButterKnife.bind(this);

        initView();

        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);

    }

    private void initView() {
        // The sticky event is read and then removed, so a later launch cannot pick up a stale
        // list; if this activity is created again, the event is gone and the null branch below
        // finishes it.
        MainProductSelectEvent event = EventBus.getDefault().getStickyEvent(MainProductSelectEvent.class);
        EventBus.getDefault().removeStickyEvent(MainProductSelectEvent.class);

        // With no list to show, the activity ends without setting a result, so the caller gets the
        // default RESULT_CANCELED.
        if (event == null) {
            ToastHelper.showToast("null == mSkuDataEvent");
            finish();
            return;
        }

        mAdapter = new MyAdapter(this, mCallback);
        mAdapter.reset(event.mList);

        mTvTopbarTitle.setText("主商品选择");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * As a field initializer this is set before onCreate runs, so initView hands a non-null
     * callback to MyAdapter.
     */
    private IItemClickCallback mCallback = new IItemClickCallback() {
        @Override
        public void onItemClick(DeliverInfoModel.ProductBean productBean) {
            // A null product is ignored and the activity stays open.
            if (productBean == null) return;

            Intent intent = new Intent();
            intent.putExtra(EXTRA_OBJ, JsonUtil.toJson(productBean));
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    interface IItemClickCallback {
        void onItemClick(DeliverInfoModel.ProductBean productBean);
    }

    /**
     * Adapter whose rows are ProductBean items; it passes the activity's click callback down to
     * each holder at bind time.
     */
    static class MyAdapter extends BaseAdapter {
        private IItemClickCallback mIItemClickCallback;

        public MyAdapter(Context context, IItemClickCallback iItemClickCallback) {
            super(context);
            mIItemClickCallback = iItemClickCallback;
        }

        @Override
        public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return MyHolder.obtain(mContext, parent);
        }

        /**
         * Both casts assume every holder came from onCreateViewHolder and every mData entry is a
         * ProductBean; any other item type throws ClassCastException.
         */
        @Override
        public void onBindViewHolder(BaseHolder holder, int position) {
            ((MyHolder) holder).bindData((DeliverInfoModel.ProductBean) mData.get(position), mIItemClickCallback);
        }
    }

    static class MyHolder extends BaseHolder<DeliverInfoModel.ProductBean> {

        @BindView(R.id.iv_product)
        SquareImageView mIvProduct;
        @BindView(R.id.tv_product_title)
        TextView mTvProductTitle;
        @BindView(R.id.tv_property)
        TextView mTvProperty;
        @BindView(R.id.view_count_wrapper)
        LinearLayout mViewCountWrapper;

        /**
         * Inflates the row with parent for its layout params but without attaching it, since
         * RecyclerView attaches item views itself.
         */
        public static MyHolder obtain(Context context, ViewGroup parent) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.ordermgr_include_deliver_product_item, parent, false);
            return new MyHolder(itemView, context);
        }

        public MyHolder(View itemView, Context context) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(DeliverInfoModel.ProductBean itemModel, int position) {

        }


        /**
         * Each bind replaces the click listener, so a recycled row reports the product it now
         * shows; the count area is hidden on every row.
         */
        public void bindData(final DeliverInfoModel.ProductBean itemModel, final IItemClickCallback iItemClickCallback) {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iItemClickCallback.onItemClick(itemModel);
                }
            });
            mViewCountWrapper.setVisibility(View.GONE);
            ImageLoaderUtil.load(mContext, mIvProduct, itemModel.mImg, PlaceHolderUtil.MIDDLE);
            mTvProductTitle.setText(itemModel.mName);
        }
    }

}
