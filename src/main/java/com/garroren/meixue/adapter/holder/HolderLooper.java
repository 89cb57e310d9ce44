/*
 * Shows a rotating banner built from the model's mHomeTop items. obtain inflates the layout,
 * ButterKnife binds the Banner, and bindData sets a GlideImageLoader, a click listener, the image
 * list and auto play before starting the banner.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.LooperModel;
import com.garroren.meixue.tools.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class HolderLooper extends BaseHolder<LooperModel> {
    @BindView(R.id.banner)
    Banner mBanner;

    public static HolderLooper obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_looper, parent, false);
        return new HolderLooper(itemView, context);
    }

    public HolderLooper(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final LooperModel itemModel, int position) {
        // All of this runs again on every bind, so a recycled row is reconfigured and restarted
        // with the new model's list.
        mBanner.setImageLoader(new GlideImageLoader()).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Here position is the banner page index, not the adapter position, and it picks
                // the matching mHomeTop entry. An empty link is ignored, and the web view gets an
                // empty title.
                String url = itemModel.mHomeTop.get(position).mUrl;
                if (!TextUtils.isEmpty(url)) {
                    IntentUtil.jumpWebView((FragmentActivity) mContext, url, "");
                }
            }
        }).setImages(itemModel.mHomeTop).isAutoPlay(true).start();
    }
}
