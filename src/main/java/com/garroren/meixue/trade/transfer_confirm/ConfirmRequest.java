/*
 * Describes the POST that confirms a stock transfer. The constructor sets the gateway method and
 * getUrl returns the matching endpoint. The chained setters put the receiver, quantity, transfer
 * id and verification code into the body. Unlike the creation request, num is sent as an int here.
 */
package com.garroren.meixue.trade.transfer_confirm;

import com.garroren.sdk.http.okhttp.NetRequest;

public class ConfirmRequest extends NetRequest<ConfirmModel> {

    public ConfirmRequest() {
        type(RequestType.POST);
        method("transfer.stock.confirm");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=transfer.stock.confirm", "http://203.0.113.1:8999");
    }

    public ConfirmRequest setToUID(int UID) {
        mBodyParams.put("to_uid", UID);
        return this;
    }

    public ConfirmRequest setNum(int num) {
        mBodyParams.put("num", num);
        return this;
    }

    public ConfirmRequest setTransferId(int transferId) {
        mBodyParams.put("transfer_id", transferId);
        return this;
    }

    public ConfirmRequest setCode(String verifyCode) {
        mBodyParams.put("code", verifyCode);
        return this;
    }
}
