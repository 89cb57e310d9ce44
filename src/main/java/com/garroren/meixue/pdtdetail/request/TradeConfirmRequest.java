/*
 * Builds a POST request for the trade.confirm gateway method against a fixed host; chainable
 * setters put the cart id string and the pay_direct flag into the inherited body parameters and
 * return this.
 */
package com.garroren.meixue.pdtdetail.request;

import com.garroren.meixue.pdtdetail.model.TradeConfirmModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class TradeConfirmRequest extends NetRequest<TradeConfirmModel> {

    public TradeConfirmRequest() {
        type(RequestType.POST);
        method("trade.confirm");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=trade.confirm", "http://203.0.113.50:8999");
    }

    public TradeConfirmRequest setCartIds(String cartIds) {
        mBodyParams.put("cart_ids", cartIds);
        return this;
    }

    public TradeConfirmRequest setPayDirect(int payDirect) {
        mBodyParams.put("pay_direct", payDirect);
        return this;
    }
}
