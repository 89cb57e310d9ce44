/*
 * Describes a GET call to the retail.list gateway method. Chained setters store the tab and page
 * in the URL params, and getUrl formats them into the query string.
 */
package com.garroren.meixue.trade.orderlist;

import com.garroren.sdk.http.okhttp.NetRequest;

public class RetailRequest extends NetRequest<RetailListModel> {

    static final String KEY_TAB = "tab";
    static final String KEY_PAGE = "page";

    public static final String TAB_BE_SEND = "be_send";
    public static final String TAB_SENDED = "sended";

    public RetailRequest() {
        type(RequestType.GET);
        method("retail.list");
    }

    @Override
    public String getUrl() {
        // For example, setTab(TAB_BE_SEND) and setPage(2) give a URL ending in
        // ?method=retail.list&tab=be_send&page=2.
        return String.format("%s/api/gateway/router?method=retail.list&" + KEY_TAB + "=%s&page=%s", "http://203.0.113.10:8999", mUrlParams.get(KEY_TAB), mUrlParams.get(KEY_PAGE));
    }

    public RetailRequest setTab(String tab){
        this.mUrlParams.put(KEY_TAB, tab);
        return this;
    }

    public RetailRequest setPage(int pageIndex){
        this.mUrlParams.put(KEY_PAGE, pageIndex);
        return this;
    }
}
