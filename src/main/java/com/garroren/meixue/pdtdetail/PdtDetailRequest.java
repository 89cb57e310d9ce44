/*
 * Builds a GET for one product's detail: the constructor stores the id in mUrlParams, getUrl
 * writes it into the query, and HttpManager parses the answer into PdtDetailModel.
 */
package com.garroren.meixue.pdtdetail;

import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class PdtDetailRequest extends NetRequest<PdtDetailModel> {

    public PdtDetailRequest(int pdtId) {
        type(RequestType.GET);
        method("product.detail");
        mUrlParams.put("id", pdtId);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=product.detail&id=%s", "http://203.0.113.10:8999", mUrlParams.get("id"));
    }
}
