/*
 * Describes the POST that creates a stock transfer. The constructor fixes the gateway method and
 * getUrl returns the endpoint. Each setter adds one body parameter and returns this so the calls
 * can be chained.
 */
package com.garroren.meixue.trade.transfer;

import com.garroren.sdk.http.okhttp.NetRequest;

public class StockTransRequest extends NetRequest<StockTransferModel> {


    public StockTransRequest() {
        type(RequestType.POST);
        method("transfer.stock.create");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=transfer.stock.create", "http://203.0.113.1:8999");
    }

    public StockTransRequest setToUID(int UID) {
        mBodyParams.put("to_uid", UID);
        return this;
    }

    public StockTransRequest setNum(String num) {
        mBodyParams.put("num", num);
        return this;
    }

    public StockTransRequest setTel(String phoneNum) {
        mBodyParams.put("tel", phoneNum);
        return this;
    }
}
