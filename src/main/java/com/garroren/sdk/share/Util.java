/*
 * Encodes a bitmap as quality-90 JPEG bytes for use as share thumbnails.
 */
package com.garroren.sdk.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

class Util {

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, output);
        // Recycling happens after compress has copied the pixels out, so the caller must not draw
        // the bitmap again when needRecycle is true.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
