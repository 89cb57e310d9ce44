/*
 * Describes the ad list response as Gson maps it from JSON. It holds four lists of ad items under
 * fixed keys, and each item has a title, a link, a type and an image with a url, a width and a
 * height.
 */
package com.garroren.meixue.ads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class AdsModel extends BaseModel {

    @SerializedName("icon_ads") public List<AdsItemModel> mIcons;

    @SerializedName("home_middles") public List<AdsItemModel> mHomeMiddle;

    @SerializedName("home_tops") public List<AdsItemModel> mHomeLooper;

    @SerializedName("home_bottom") public List<AdsItemModel> mMsHomeAds1x2;


    public static class AdsItemModel{
        @SerializedName("title") public String mTitle;

        @SerializedName("url") public String mUrl;

        @SerializedName("type") public String mType;

        @SerializedName("img") public AdsImageModel mImg;
    }

    public static class AdsImageModel{
        @SerializedName("url") public String mUrl;

        @SerializedName("width") public int mWidth;

        @SerializedName("height") public int mHeight;

        /**
         * False when the url is null or empty; width and height play no part in the check.
         */
        public boolean isValidity() {
            return !TextUtils.isEmpty(mUrl);
        }
    }

}
