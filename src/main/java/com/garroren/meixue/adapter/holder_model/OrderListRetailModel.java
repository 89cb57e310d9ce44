/*
 * Order-list entry whose fields Gson fills from the JSON keys in the annotations; it holds two
 * product names and images, receiver details, a remark and a count, and isValidity accepts every
 * instance.
 */
package com.garroren.meixue.adapter.holder_model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class OrderListRetailModel extends BaseItemModel {

    @SerializedName("id")
    public String mId;
    @SerializedName("product_img")
    public String mProductImg;
    @SerializedName("product_name")
    public String mProductName;
    @SerializedName("sku_name")
    public String mSkuName;
    /**
     * The second image and name come from the pro_product keys and are stored apart from
     * product_img and product_name.
     */
    @SerializedName("pro_product_img")
    public String mProProductImg;
    @SerializedName("pro_product_name")
    public String mProProductName;
    @SerializedName("time_desc")
    public String mTimeDesc;
    @SerializedName("status_desc")
    public String mStatusDesc;
    @SerializedName("receive_name")
    public String mReceiveName;
    @SerializedName("receive_tel")
    public String mReceiveTel;
    @SerializedName("remark")
    public String mRemark;
    @SerializedName("num")
    public int mNum;

    @Override
    public boolean isValidity() {
        return true;
    }
}
