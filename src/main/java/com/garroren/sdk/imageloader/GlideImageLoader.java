/*
 * Adapts the image picker's ImageLoader interface to Glide. Both the grid call and the preview
 * call pass the path to ImageLoaderUtil.loadResOverride, which reads it as a local file, shows the
 * middle placeholder and decodes the image at the given width and height.
 */
package com.garroren.sdk.imageloader;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.garroren.sdk.utils.LogUtils;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        LogUtils.i("displayImage  width = " + width + ", height = " + height);
        ImageLoaderUtil.loadResOverride(activity, imageView, path, PlaceHolderUtil.MIDDLE, width, height);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        LogUtils.i("displayImagePreview  width = " + width + ", height = " + height);
        ImageLoaderUtil.loadResOverride(activity, imageView, path, PlaceHolderUtil.MIDDLE, width, height);
    }

    @Override
    public void clearMemoryCache() {

    }
}
