// Stand-in for ImagePicker (com.lzy.imagepicker): one picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Two items are equal when they have the same path and add time.
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem item = (ImageItem) o;
        return addTime == item.addTime && (path == null ? item.path == null : path.equals(item.path));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
