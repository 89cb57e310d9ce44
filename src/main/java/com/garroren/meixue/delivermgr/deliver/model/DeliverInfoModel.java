/*
 * Gson model for deliver info: three stock figures as doubles, plus a list of products as
 * ProductBean rows for the shared list adapter. GetDeliverInfoPresenter rejects the reply if
 * mProduct is null or empty.
 */
package com.garroren.meixue.delivermgr.deliver.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class DeliverInfoModel extends BaseModel {

    @SerializedName("stock")
    public double mStock;
    @SerializedName("hold_stock")
    public double mHoldStock;
    @SerializedName("remaind_stock")
    public double mRemaindStock;
    @SerializedName("product")
    public List<ProductBean> mProduct;

    public static class ProductBean extends BaseItemModel{

        @SerializedName("id")
        public int mId;
        @SerializedName("name")
        public String mName;
        @SerializedName("img")
        public String mImg;

        /**
         * Every product counts as valid, whatever its fields hold.
         */
        @Override
        public boolean isValidity() {
            return true;
        }
    }
}
