/*
 * A GET request for one page of the message list: setPage stores the page number in mUrlParams,
 * and getUrl puts that stored value into the query string.
 */
package com.garroren.meixue.message;

import com.garroren.sdk.http.okhttp.NetRequest;

public class MsgListRequest extends NetRequest<MsgListModel> {
    private static final String PAGE = "page";

    public MsgListRequest() {
        type(RequestType.GET);
        method("method=msg.list");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=msg.list&page=%s", "http://203.0.113.50:8999", mUrlParams.get(PAGE));
    }


    public MsgListRequest setPage(int page) {
        mUrlParams.put(PAGE, page);
        return this;
    }
}
