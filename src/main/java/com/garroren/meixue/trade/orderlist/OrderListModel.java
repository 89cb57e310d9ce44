/*
 * Gson maps the order list response: paging values, kept here as strings, the has_more flag the
 * presenter uses to allow load-more, and the order items handed to the adapter.
 */
package com.garroren.meixue.trade.orderlist;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.holder_model.OrderListProductModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class OrderListModel extends BaseModel {
    @SerializedName("page")
    public String mPage;
    @SerializedName("page_size")
    public String mPageSize;
    @SerializedName("has_more")
    public boolean mHasMore;

    @SerializedName("orders")
    public List<OrderListProductModel> mOrdes;
}
