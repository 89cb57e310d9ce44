/*
 * Image picker item that additionally holds a URL string and two boolean state flags.
 */
package com.garroren.meixue.community.publish.model;

import com.lzy.imagepicker.bean.ImageItem;

public class ImageItemModel extends ImageItem {

    public String mUrl;
    public boolean isUploadCompleted = false;
    public boolean isShowPb;

}
