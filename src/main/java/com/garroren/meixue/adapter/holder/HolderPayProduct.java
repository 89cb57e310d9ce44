/*
 * Shows one product in a payment list. obtain inflates the row, and the constructor binds the
 * row's views through ButterKnife. bindData then fills image, name, SKU name and price from a
 * TradePayProductModel.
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
import com.garroren.meixue.adapter.holder_model.TradePayProductModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.utils.PriceUtils;

public class HolderPayProduct extends BaseHolder<TradePayProductModel> {

    public static HolderPayProduct obtain(Context context, ViewGroup parent) {
        // attachToRoot false uses parent only for layout params; the caller adds the view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_pay_product, parent, false);
        return new HolderPayProduct(convertView, context);
    }

    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_property)
    TextView mTvProperty;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_buy_num)
    TextView mTvBuyNum;

    public HolderPayProduct(View itemView, Context context) {
        super(itemView, context);
        // Fills the @BindView fields; bindData needs this to have run first.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(TradePayProductModel itemModel, int position) {
        // The image comes from mImg through ImageLoaderUtil with the MIDDLE placeholder constant.
        ImageLoaderUtil.load(mContext, mIvProduct,itemModel.mImg, PlaceHolderUtil.MIDDLE);
        mTvTitle.setText(itemModel.mName);
        mTvProperty.setText(itemModel.mSkuName);
        // PriceUtils is handed the view itself, so how the price is formatted is decided there,
        // not here.
        PriceUtils.setPrice(itemModel.mPrice,mTvPrice);
    }
}
