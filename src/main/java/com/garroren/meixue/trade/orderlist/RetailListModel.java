/*
 * Gson mapping of the retail list response; unlike the order list model, page is an int and the
 * orders are read as retail items.
 */
package com.garroren.meixue.trade.orderlist;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.holder_model.OrderListRetailModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class RetailListModel extends BaseModel {
    @SerializedName("page")
    public int mPage;
    @SerializedName("has_more")
    public boolean mHasMore;

    @SerializedName("orders")
    public List<OrderListRetailModel> mItems;
}
