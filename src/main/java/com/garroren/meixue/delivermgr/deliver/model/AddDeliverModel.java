/*
 * Gson model adding to BaseModel a retail order id read from "retail_order_id".
 */
package com.garroren.meixue.delivermgr.deliver.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class AddDeliverModel extends BaseModel {

    @SerializedName("retail_order_id")
    public String mRetailOrderId;

}
