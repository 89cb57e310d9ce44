/*
 * Stores itself in a static field during onCreate, so getApplication returns null before then. It
 * then sets up file paths, the image picker's Glide loader and OpenUDID.
 */
package com.garroren.sdk.application;

import android.app.Application;

import com.garroren.sdk.filepath.FilePathUtil;
import com.garroren.sdk.imageloader.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;

import org.openudid.OpenUDID_manager;

/**
 * The app's Application: the process-wide context, and the set-up nothing else starts.
 */
public class MyApplication extends Application {

    private static MyApplication mApplication;

    public static MyApplication getApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the set-up calls, so getApplication already returns this while they run.
        mApplication = this;
        FilePathUtil.init();
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        OpenUDID_manager.sync(this);
    }
}
