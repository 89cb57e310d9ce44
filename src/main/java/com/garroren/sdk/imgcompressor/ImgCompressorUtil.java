/*
 * Exposes a static compressor method that maps an image path to a File.
 */
package com.garroren.sdk.imgcompressor;

import java.io.File;

public class ImgCompressorUtil {

    public static File compressor(String path) {
        return null;
    }
}
