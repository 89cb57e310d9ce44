/*
 * Describes a POST to the trade.pay gateway method; the order id travels in the request body as
 * order_id, not in the URL.
 */
package com.garroren.meixue.trade.pay;

import com.garroren.sdk.http.okhttp.NetRequest;

public class TradePayRequest extends NetRequest<TradePayModel> {

    public TradePayRequest() {
        type(RequestType.POST);
        method("trade.pay");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=trade.pay", "http://203.0.113.10:8999");
    }

    public TradePayRequest setOrderId(String orderId){
        this.mBodyParams.put("order_id", orderId);
        return this;
    }
}
