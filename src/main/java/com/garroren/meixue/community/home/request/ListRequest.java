/*
 * GET request for one page of the community list, parsed into CommunituListModel. The page is
 * stored by setPage and read back when the URL is built.
 */
package com.garroren.meixue.community.home.request;

import com.garroren.meixue.community.home.model.CommunituListModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class ListRequest extends NetRequest<CommunituListModel> {

    public ListRequest() {
        type(RequestType.GET);
    }

    @Override
    public String getUrl() {
        // Reads page from mUrlParams, so setPage has to be called before getUrl.
        return String.format("%s/api/gateway/router?method=community.list&page=%s", "http://203.0.113.10:8999", mUrlParams.get("page"));
    }

    public ListRequest setPage(int page) {
        mUrlParams.put("page", page);
        return this;
    }
}
