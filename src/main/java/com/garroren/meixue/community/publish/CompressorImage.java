/*
 * Shrinks an image file with the Compressor library into a JPEG of at most 562 by 1000 pixels at
 * quality 75, written to the directory FilePathUtil reports as the image cache.
 */
package com.garroren.meixue.community.publish;

import android.graphics.Bitmap;

import com.garroren.sdk.application.MyApplication;
import com.garroren.sdk.filepath.FilePathUtil;
import com.garroren.sdk.utils.LogUtils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CompressorImage {

    public static File compress(String path) {
        File f = new File(path);
        // A path that does not exist returns null without any attempt to compress.
        if (!f.exists()) {
            return null;
        }
        return compress(f);
    }

    public static File compress(File file) {
        File compressedImageFile = null;
        try {
            // Uses the application context, so no Activity is needed to call it.
            compressedImageFile = new Compressor(MyApplication.getApplication())
                    .setMaxWidth(562)
                    .setMaxHeight(1000)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FilePathUtil.getImageCachePath())
                    .compressToFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.i("error");
            // On an IOException the original file is returned instead of a compressed copy.
            return file;
        }
        return compressedImageFile;
    }
}
