/*
 * Builds a GET call for retail info that sends no parameters beyond its method name, which is also
 * fixed in the URL query.
 */
package com.garroren.meixue.delivermgr.deliver.request;

import com.garroren.meixue.delivermgr.deliver.model.DeliverInfoModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class GetDeliverInfoRequest extends NetRequest<DeliverInfoModel> {

    public GetDeliverInfoRequest() {
        type(RequestType.GET);
        method("retail.info.get");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=retail.info.get", "http://203.0.113.10:8999");
    }
}
