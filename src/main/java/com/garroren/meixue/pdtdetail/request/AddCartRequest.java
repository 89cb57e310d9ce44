/*
 * Builds a POST request for the cart.add gateway method against a fixed host, with chainable
 * setters that put pid, sku_id, num and pay_direct into the inherited body parameters. Each setter
 * returns this, so a call reads new AddCartRequest().setPid(..).setSkuId(..).setNum(..).
 */
package com.garroren.meixue.pdtdetail.request;

import com.garroren.meixue.pdtdetail.model.AddCartModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class AddCartRequest extends NetRequest<AddCartModel> {

    public AddCartRequest() {
        type(RequestType.POST);
        method("cart.add");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=cart.add", "http://203.0.113.50:8999");
    }



    public AddCartRequest setPid(int pid) {
        mBodyParams.put("pid", pid);
        return this;
    }

    public AddCartRequest setSkuId(int skuId) {
        mBodyParams.put("sku_id", skuId);
        return this;
    }

    public AddCartRequest setNum(int num) {
        mBodyParams.put("num", num);
        return this;
    }

    public AddCartRequest setPayDirect(int payDirect) {
        mBodyParams.put("pay_direct", payDirect);
        return this;
    }
}
