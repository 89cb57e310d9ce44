package com.garroren.sdk.filepath;

import com.garroren.sdk.application.MyApplication;

import java.io.File;

public class FilePathUtil {
    public static final String IMAGE_CACHE = "image";


    public static final void init() {
        File path = MyApplication.getApplication().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; nothing is
        // created then.
        if (path == null) {

            return;
        }
        if (!path.exists()) {
            path.mkdirs();
        }
        File image = new File(path, IMAGE_CACHE);
        if (!image.exists()) {
            image.mkdirs();
        }
    }


    public static final String getCachePath() {
        File path = MyApplication.getApplication().getExternalCacheDir();
        // Without external storage the app's internal cache folder is used.
        return (path != null ? path : MyApplication.getApplication().getCacheDir()).getAbsolutePath();
    }


    public static final String getImageCachePath() {
        // Appends the image folder to the cache path, giving "<cache dir>/image", the folder init
        // creates in the external cache.
        return String.format("%s/%s", getCachePath(), IMAGE_CACHE);

    }


}
