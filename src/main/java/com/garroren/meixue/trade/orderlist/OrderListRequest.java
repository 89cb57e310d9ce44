/*
 * Builds a POST to the gateway's order.list method; setTab and setPage put the tab key and page
 * number into the body parameters and return the request for chaining.
 */
package com.garroren.meixue.trade.orderlist;

import com.garroren.sdk.http.okhttp.NetRequest;

/**
 * Gets the order list from the network.
 */
public class OrderListRequest extends NetRequest<OrderListModel> {
    public static final String TAB_BEPAY = "be_pay";
    public static final String TAB_PAID = "paid";

    static final String KEY_PAGE = "page";
    static final String KEY_TAB = "tab";

    public OrderListRequest() {
        type(RequestType.POST);
        method("order.list");
    }

    @Override
    public String getUrl() {
        // The method name goes into the query string as well as being set on the request in the
        // constructor.
        return String.format("%s/api/gateway/router?method=%s", "http://203.0.113.10:8999", "order.list");
    }

    public OrderListRequest setTab(String tab) {
        mBodyParams.put(KEY_TAB, tab);
        return this;
    }

    public OrderListRequest setPage(int page) {
        mBodyParams.put(KEY_PAGE, page);
        return this;
    }
}
