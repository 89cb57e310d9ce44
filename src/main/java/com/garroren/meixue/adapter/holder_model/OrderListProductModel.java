/*
 * Order-list product row whose fields Gson fills from the JSON keys named in the annotations;
 * isValidity accepts every instance.
 */
package com.garroren.meixue.adapter.holder_model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class OrderListProductModel extends BaseItemModel{

    @SerializedName("id")
    public String mId;
    @SerializedName("product_name")
    public String mProductName;
    @SerializedName("time_desc")
    public String mTimeDesc;
    /**
     * Integer amount stored as read from total_fee; no unit conversion is done here.
     */
    @SerializedName("total_fee")
    public int mTotalFee;
    @SerializedName("status_desc")
    public String mStatusDesc;
    @SerializedName("total_num")
    public int mTotalNum;
    @SerializedName("product_img")
    public String mImg;
    @SerializedName("sku_name")
    public String mSkuName;
    @Override
    public boolean isValidity() {
        return true;
    }
}
