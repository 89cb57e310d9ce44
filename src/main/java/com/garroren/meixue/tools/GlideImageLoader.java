/*
 * Banner image loader that takes either an ad item, loading its image URL with the banner
 * placeholder, or a plain URL string with the middle placeholder; any other object leaves the
 * ImageView untouched.
 */
package com.garroren.meixue.tools;

import android.content.Context;
import android.widget.ImageView;

import com.garroren.meixue.ads.AdsModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (path instanceof AdsModel.AdsItemModel) {
            ImageLoaderUtil.load(context, imageView, ((AdsModel.AdsItemModel) path).mImg.mUrl, PlaceHolderUtil.BANNER);
        } else if (path instanceof String) {
            ImageLoaderUtil.load(context, imageView, (String) path, PlaceHolderUtil.MIDDLE);
        }
    }

}
