/*
 * Builds the POST call that checks a retail order, carrying a code and the order id in the body;
 * both setters return this, so they chain before the request is sent.
 */
package com.garroren.meixue.delivermgr.deliver.request;

import com.garroren.meixue.delivermgr.deliver.model.ConfirmDeliverModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class ConfirmDeliverRequest extends NetRequest<ConfirmDeliverModel> {
    public ConfirmDeliverRequest() {
        type(RequestType.POST);
        method("retail.order.check");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=retail.order.check", "http://203.0.113.10:8999");
    }

    public ConfirmDeliverRequest setTelCode(String code) {
        mBodyParams.put("code", code);
        return this;
    }

    public ConfirmDeliverRequest setRetailOrderId(String order_id) {
        mBodyParams.put("retail_order_id", order_id);
        return this;
    }
}
