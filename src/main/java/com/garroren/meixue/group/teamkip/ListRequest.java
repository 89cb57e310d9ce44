/*
 * Describes the GET call for the team results list: setPage stores the page number in the URL
 * parameters and getUrl reads it back into the query string.
 */
package com.garroren.meixue.group.teamkip;

import com.garroren.sdk.http.okhttp.NetRequest;

public class ListRequest extends NetRequest<ListModel> {
    private static final String PAGE = "page";

    public ListRequest() {
        type(RequestType.GET);
        method("my.team.ach.get");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=my.team.ach.get&page=%s","http://203.0.113.10:8999",mUrlParams.get(PAGE));
    }
    
    public ListRequest setPage(int page) {
        mUrlParams.put(PAGE, page);
        return this;
    }
}
