/*
 * Gson model of the pay reply; mData holds the string PayFragment hands to PayTask.
 */
package com.garroren.meixue.trade.pay;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class TradePayModel extends BaseModel {

    @SerializedName("data")
    public String mData;
}
