/*
 * Product card data mapped by Gson that counts as usable only when an image URL is present.
 */
package com.garroren.meixue.adapter.holder_model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class ProductModel extends BaseItemModel {

    @SerializedName("id")
    public int mId;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("img")
    public String mImg;

    @Override
    public boolean isValidity() {
        // TextUtils.isEmpty treats null and "" alike, so either one makes the row invalid.
        return !TextUtils.isEmpty(mImg);
    }
}
