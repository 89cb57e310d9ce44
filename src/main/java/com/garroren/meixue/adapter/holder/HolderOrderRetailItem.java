/*
 * Shows one retail order row. obtain inflates the row layout and builds the holder, and the
 * constructor binds the eight view fields through ButterKnife. bindData then copies an
 * OrderListRetailModel's image, name, time, SKU, status, count and receiver into those views.
 * bindData relies on the fields already being bound, so a holder must be built through the
 * constructor or obtain before any bind.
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
import com.garroren.meixue.adapter.holder_model.OrderListRetailModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.utils.PriceUtils;

/**
 * Description : 零售订单 商品Item
 */

public class HolderOrderRetailItem extends BaseHolder<OrderListRetailModel> {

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
    @BindView(R.id.receiver_info)
    TextView mReceiverInfo;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_final_count)
    TextView mTvFinalCount;

    public static HolderOrderRetailItem obtain(Context context, ViewGroup parent) {
        // Inflating with attachToRoot false takes layout params from parent but leaves adding the
        // view to the caller.
        View convertView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_orderlist_retail_item, parent, false);
        return new HolderOrderRetailItem(convertView, context);
    }

    public HolderOrderRetailItem(View itemView, Context context) {
        super(itemView, context);
        // Fills the @BindView fields through the matching _ViewBinding class; until this runs they
        // are null and bindData would fail.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(OrderListRetailModel itemModel, int position) {
        //产品图片
        ImageLoaderUtil.load(mContext, mIvProduct, itemModel.mProductImg, PlaceHolderUtil.MIDDLE);
        //标题
        mTvTitle.setText(itemModel.mProductName);
        //时间
        mTvTime.setText(itemModel.mTimeDesc);
        //属性
        mTvProperty.setText(itemModel.mSkuName);

        // Status text is shown as the model gives it; the count below gets an x prefix, so mNum 3
        // shows as "x3".
        mTvPayStatus.setText(itemModel.mStatusDesc);
        //数量
        mTvCount.setText(String.format("x%s", itemModel.mNum));
        // String.format prints a null argument as the text "null", so a missing name or phone
        // shows that way; name X and tel 555 give "收货人:X;号码：555".
        String receiver = String.format("收货人:%s;号码：%s", itemModel.mReceiveName, itemModel.mReceiveTel);
        mReceiverInfo.setText(receiver);
        //合计暂时用0代替
        String finalCount = String.format("共%s件商品  合计:%s", itemModel.mNum, PriceUtils.getPriceValue(0));
        // The same mNum feeds both the x count and this line, so 3 shows here as "共3件商品".
        mTvFinalCount.setText(finalCount);
    }
}
