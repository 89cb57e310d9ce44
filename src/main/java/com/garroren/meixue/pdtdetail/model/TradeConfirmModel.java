/*
 * Gson model of a trade-confirm reply: order id, total fee as an int and the products being paid
 * for. TradeConfirmPresenter checks its inherited mSuccess and mErrMsg before passing it on.
 */
package com.garroren.meixue.pdtdetail.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.holder_model.TradePayProductModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class TradeConfirmModel extends BaseModel{

    @SerializedName("order_id")
    public String mOrderId;

    @SerializedName("total_fee")
    public int mTotalFee;

    @SerializedName("products")
    public List<TradePayProductModel> mProducts;

}
