/*
 * Product line for a payment screen, filled by Gson from the pid, sku_id, img, name, sku_name,
 * price and cart_id keys; isValidity accepts every instance, and the price is kept as the int that
 * was received.
 */
package com.garroren.meixue.adapter.holder_model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class TradePayProductModel extends BaseItemModel {

    @SerializedName("pid")
    public int mPid;
    @SerializedName("sku_id")
    public int mSkuId;
    @SerializedName("img")
    public String mImg;
    @SerializedName("name")
    public String mName;
    @SerializedName("sku_name")
    public String mSkuName;
    @SerializedName("price")
    public int mPrice;
    @SerializedName("cart_id")
    public int mCartId;

    @Override
    public boolean isValidity() {
        return true;
    }
}
