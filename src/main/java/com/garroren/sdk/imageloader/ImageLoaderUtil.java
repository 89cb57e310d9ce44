/*
 * Wraps Glide requests that put an image into an ImageView, with a placeholder drawable shown
 * while the image loads. The load variants hand the string to Glide unchanged, while the loadRes
 * variants wrap it in a File, so they need a filesystem path. The thumbnail variant adds a
 * low-resolution preview and the override variant adds a fixed decode size.
 */
package com.garroren.sdk.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garroren.sdk.R;

import java.io.File;

public class ImageLoaderUtil {

    public static void load(Context context, ImageView imageView,
                            String res) {
        // Uses the fixed middle placeholder; the other overloads take the drawable id from the
        // caller, usually a PlaceHolderUtil constant.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.def_placeholder_middle);
        Glide.with(context)
                .load(res)
                .apply(options)
                .into(imageView);
    }

    public static void load(Context context, ImageView imageView,
                            String res, int placeholderImage) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderImage);
        Glide.with(context)
                .load(res)
                .apply(options)
                .into(imageView);

    }


    public static void loadRes(Context context, ImageView imageView,
                               String res, int placeholderImage) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderImage);
        Glide.with(context)
                .load(new File(res))
                .apply(options)
                .into(imageView);
    }

    public static void loadResThumbnail(Context context, ImageView imageView,
                                        String res, int placeholderImage, float thumbnailMultiplier) {
        RequestOptions options = new RequestOptions();
        options.placeholder(placeholderImage);
        // Glide expects the thumbnail multiplier to be between 0 and 1; for example, 0.25 first
        // shows a version at a quarter of the target size while the full image loads.
        Glide.with(context)
                .load(new File(res))
                .apply(options)
                .thumbnail(thumbnailMultiplier)
                .into(imageView);

    }

    public static void loadResOverride(Context context, ImageView imageView,
                                       String res, int placeholderImage,
                                       int width, int height) {
        RequestOptions options = new RequestOptions();
        // override makes Glide decode for a width by height target, such as 200 by 200, instead of
        // the ImageView's measured size.
        options.placeholder(placeholderImage).override(width, height);
        Glide.with(context)
                .load(new File(res))
                .apply(options)
                .into(imageView);

    }

}
