/*
 * Builds a GET for one page of the product list; setPage and setType fill mUrlParams, which getUrl
 * reads when HttpManager sends it.
 */
package com.garroren.meixue.ms.request;

import com.garroren.meixue.ms.model.MsHomeListModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class MsHomeRequest extends NetRequest<MsHomeListModel> {

    public MsHomeRequest() {
        type(RequestType.GET);
        method("product.list");
    }

    @Override
    public String getUrl() {
        // A page or type never set prints as the text null in the query.
        return String.format("%s/api/gateway/router?method=product.list&page=%s&type=%s", "http://203.0.113.10:8999", mUrlParams.get("page"), mUrlParams.get("type"));
    }

    public MsHomeRequest setPage(int page) {
        mUrlParams.put("page", page);
        return this;
    }

    public MsHomeRequest setType(int type) {
        mUrlParams.put("type", type);
        return this;
    }
}
