/*
 * Fills the title, description and price block on the first page of the detail PageScrollView. The
 * constructor inflates the layout, appends it to page0, then binds its views through ButterKnife
 * with the inflated root as the source. bindData writes the name and description and shows
 * mMinPrice formatted by PriceUtils.
 */
package com.garroren.meixue.pdtdetail.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.view.PageScrollView;
import com.garroren.sdk.utils.PriceUtils;

public class PriceModule extends PdtBaseModule{
    private View mRoot;

    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_tag_wrapper)
    LinearLayout mPTag;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public PriceModule(Context context, PageScrollView pageScrollView) {
        super(context, pageScrollView);

        ViewGroup page0 = pageScrollView.getPage0();
        mRoot = LayoutInflater.from(context).inflate(R.layout.pdt_module_price_area, page0, false);
        page0.addView(mRoot);

        // Binding must follow inflation, because the views are looked up inside mRoot. bindData
        // reads those fields, so it can run only after the constructor.
        ButterKnife.bind(this, mRoot);
    }


    @Override
    public void bindData(PdtDetailModel pdtDetailModel) {
        mTvTitle.setText(pdtDetailModel.mName);
        mTvContent.setText(pdtDetailModel.mDesc);

        // Only the minimum price is displayed; mMaxPrice is not read here.
        String priceValue = PriceUtils.getPriceValue(pdtDetailModel.mMinPrice);
        mTvPrice.setText(priceValue);
    }
}
