/*
 * Shows one order entry with its time, pay status, product image, name, sku name, price, item
 * count and a summary line. obtain inflates the row layout, ButterKnife binds the eight views, and
 * bindData fills them from the model. Price formatting is left to PriceUtils.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.OrderListProductModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.utils.PriceUtils;

public class HolderOrderProductItem extends BaseHolder<OrderListProductModel> {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_property)
    TextView mTvProperty;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_final_count)
    TextView mTvFinalCount;

    public static HolderOrderProductItem obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_orderlist_item, parent, false);
        return new HolderOrderProductItem(itemView, context);
    }

    public HolderOrderProductItem(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(OrderListProductModel data, int position) {
        ImageLoaderUtil.load(mContext, mIvProduct, data.mImg, PlaceHolderUtil.MIDDLE);
        mTvTitle.setText(data.mProductName);
        mTvTime.setText(data.mTimeDesc);
        mTvProperty.setText(data.mSkuName);//sku名称
        mTvPayStatus.setText(data.mStatusDesc);

        // The price view and the summary both use mTotalFee. setPrice writes it into mTvPrice,
        // while getPriceValue returns it as a value for the format below.
        PriceUtils.setPrice(data.mTotalFee, mTvPrice);
        // %s accepts any type, so an mTotalNum of 3 shows as x3.
        mTvCount.setText(String.format("x%s", data.mTotalNum));
        // The format has two %s slots, filled in order with the total count and the formatted
        // total fee.
        String txt = String.format("\u5171%s\u4ef6\u5546\u54c1  \u5408\u8ba1:%s", data.mTotalNum, PriceUtils.getPriceValue(data.mTotalFee));
        mTvFinalCount.setText(txt);
    }
}
