/*
 * Builds the product image carousel on the detail page. The constructor inflates the banner layout
 * and appends it to the PageScrollView's first page right away, so construction order sets its
 * place among the page's modules. bindData feeds the model's image list to the Banner with Glide
 * loading and auto-play off. With no images it leaves the banner untouched.
 */
package com.garroren.meixue.pdtdetail.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.view.PageScrollView;
import com.garroren.meixue.tools.GlideImageLoader;
import com.youth.banner.Banner;

public class BannerModule extends PdtBaseModule{
    private View mRootView;

    Banner mBanner;

    public BannerModule(Context context, PageScrollView pageScrollView) {
        super(context, pageScrollView);
        initView(context, pageScrollView);
    }

    private void initView(Context context, PageScrollView pageScrollView) {
        ViewGroup page0 = pageScrollView.getPage0();

        // Passing page0 with attachToRoot false lets the layout params resolve against page0,
        // while the explicit addView below does the attaching.
        mRootView = LayoutInflater.from(context).inflate(R.layout.pdt_module_banner, page0, false);

        page0.addView(mRootView);

        mBanner = (Banner) mRootView.findViewById(R.id.pdt_item_banner);
    }

    public View getViewRoot() {
        return mRootView;
    }


    @Override
    public void bindData(PdtDetailModel pdtDetailModel) {
        // A null or empty image list returns early, so the Banner is never started without images.
        if (pdtDetailModel.mImgs == null || pdtDetailModel.mImgs.size() == 0) {
            return;
        }

        mBanner.setImages(pdtDetailModel.mImgs)
                .isAutoPlay(false)
                .setImageLoader(new GlideImageLoader())
                .start();
    }


}
