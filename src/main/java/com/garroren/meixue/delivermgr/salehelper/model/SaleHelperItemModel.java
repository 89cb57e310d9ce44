/*
 * Holds one product of the sale helper list as read from JSON: id, image, title, price and time
 * text, plus a price colour that has no JSON key.
 */
package com.garroren.meixue.delivermgr.salehelper.model;

import android.support.annotation.ColorInt;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class SaleHelperItemModel extends BaseItemModel
{
    @SerializedName("id")
    public int mId;

    @SerializedName("img")
    public String mImg;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("price")
    public int mPrice;

    @SerializedName("time_desc")
    public String mTimeDesc;

    @ColorInt
    public int mColorPrice;

    @Override
    public boolean isValidity()
    {
        return true;
    }
}
