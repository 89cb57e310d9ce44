/*
 * Gson model for one entry of a product's sku_map: a concrete SKU with its id, property text,
 * property id list, stock, price and image.
 */
package com.garroren.meixue.pdtdetail.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class SkuMappingModel extends BaseModel {
    @SerializedName("id")
    public int mId;
    @SerializedName("props")
    public String mProps;
    @SerializedName("stock")
    public int mStock;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("img_url")
    public String mImg;

    @SerializedName("props_ids")
    public List<String> mPropsIds;
}
