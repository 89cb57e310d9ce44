/*
 * Builds the GET request for one page of the member list; setPage stores the page number in the
 * URL parameters and getUrl reads it back into the query string.
 */
package com.garroren.meixue.group;

import com.garroren.meixue.group.selectmember.MemberListModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class MemberListRequest extends NetRequest<MemberListModel>{
    private final static String PAGE = "page";

    public MemberListRequest() {
        type(NetRequest.RequestType.GET);
        method("member.list.get");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=member.list.get&page=%s", "http://203.0.113.10:8999", mUrlParams.get(PAGE));
    }

    /**
     * Returns this so the call can be chained onto the constructor, as the presenter does.
     */
    public MemberListRequest setPage(int page) {
        mUrlParams.put(PAGE, page);
        return this;
    }
}
