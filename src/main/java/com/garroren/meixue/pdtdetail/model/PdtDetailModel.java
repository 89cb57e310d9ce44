/*
 * Gson model of one product's detail reply. Besides the basic fields it holds the banner image
 * list, a min/max price pair and the SKU data. sku_props lists each property with its values, and
 * sku_map maps string keys to concrete SKU records with stock and price. PdtBottomBar hands both
 * SKU fields to the SKU dialog, and isCanSale gates buying on the type code.
 */
package com.garroren.meixue.pdtdetail.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

import java.util.HashMap;
import java.util.List;

public class PdtDetailModel extends BaseModel {
    @SerializedName("id")
    public int mId;
    @SerializedName("name")
    public String mName;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName("status")
    public String mStatus;
    @SerializedName("type")
    public int mType;//1： 普通礼品 2：赠送礼品

    /**
     * Raw List with no element type. BannerModule passes it to the banner unchanged as its image
     * sources.
     */
    @SerializedName("imgs")
    public List mImgs;
    @SerializedName("detail")
    public String mDetail;
    /**
     * Prices are ints. PriceModule shows mMinPrice after formatting it with
     * PriceUtils.getPriceValue.
     */
    @SerializedName("max_price")
    public int mMaxPrice;
    @SerializedName("min_price")
    public int mMinPrice;
    @SerializedName("gmt_create")
    public int mGmtCreate;
    @SerializedName("gmt_modified")
    public int mGmtModified;
    @SerializedName("gmt_begin")
    public int mGmtBegin;
    @SerializedName("gmt_end")
    public int mGmtEnd;

    @SerializedName("sku_props")
    public List<SkuPropsModel> mSkuProps;
    @SerializedName("sku_map")
    public HashMap<String, SkuMappingModel> mSkuValue;

    /**
     * True only for type 1. Any other value, including 0 when the key is absent, makes
     * PdtBottomBar refuse the purchase with a toast.
     */
    public boolean isCanSale() {
        return mType == 1;
    }

    @Override
    public String toString() {
        return "PdtDetailModel{" +
                "mId='" + mId + '\'' +
                ", mName='" + mName + '\'' +
                ", mDesc='" + mDesc + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mType='" + mType + '\'' +
                ", mImgs=" + mImgs +
                ", mDetail='" + mDetail + '\'' +
                ", mGmtCreate='" + mGmtCreate + '\'' +
                ", mGmtModified='" + mGmtModified + '\'' +
                ", mGmtBegin='" + mGmtBegin + '\'' +
                ", mGmtEnd='" + mGmtEnd + '\'' +
                ", mSkuProps=" + mSkuProps +
                ", mSkuValue=" + mSkuValue +
                '}';
    }
}
