/*
 * Shows a product tile that opens the product's detail page when tapped. obtain inflates the
 * layout, and the constructor binds the image, title and price views. bindData sets a click
 * listener and fills the image, title and price from a ProductModel. The listener jumps through
 * IntentUtil with the model's id, so the holder's context must be an AppCompatActivity.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.ProductModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.utils.PriceUtils;

public class HolderProduct extends BaseHolder<ProductModel> {


    @BindView(R.id.iv_product)
    ImageView mIvProduct;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    public static HolderProduct obtain(Context context, ViewGroup parent) {
        // attachToRoot false takes layout params from parent without attaching the view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_product, parent, false);
        return new HolderProduct(convertView, context);
    }

    public HolderProduct(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final ProductModel itemModel, int position) {
        // A new listener is set on every bind and replaces the previous one, so a reused row opens
        // the product it now shows; itemModel is final so the anonymous class can capture it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if mContext is not an AppCompatActivity, for
                // example an application context.
                IntentUtil.jumpPdtDetail((AppCompatActivity)mContext,itemModel.mId);
            }
        });
        ImageLoaderUtil.load(mContext,mIvProduct,itemModel.mImg, PlaceHolderUtil.MIDDLE);
        mTvTitle.setText(itemModel.mTitle);
        // Price formatting is left to PriceUtils, which receives the view rather than returning
        // text.
        PriceUtils.setPrice(itemModel.mPrice,mTvPrice);
    }
}
