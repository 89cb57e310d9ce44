/*
 * Builds the POST call that adds a retail delivery order. The caller fills an
 * AddRequestParamsModel, may check it with isValidity, and passes it to setParams, which copies
 * its fields into the request body.
 */
package com.garroren.meixue.delivermgr.deliver.request;

import android.text.TextUtils;

import com.garroren.meixue.delivermgr.deliver.model.AddDeliverModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class AddDeliverInfoRequest extends NetRequest<AddDeliverModel> {
    public AddDeliverInfoRequest() {
        type(RequestType.POST);
        method("retail.order.add");
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=retail.order.add", "http://203.0.113.10:8999");
    }

    /**
     * Copies all seven fields unchanged under the server's snake_case keys and does not run
     * isValidity, so callers check first; returns this for chaining.
     */
    public AddDeliverInfoRequest setParams(AddRequestParamsModel model) {
        mBodyParams.put("pid", model.pid);
        mBodyParams.put("retail_pids", model.retailPids);
        mBodyParams.put("receive_name", model.receiveName);
        mBodyParams.put("receive_tel", model.receiveTel);
        mBodyParams.put("address", model.address);
        mBodyParams.put("num", model.num);
        mBodyParams.put("remark", model.remark);
        return this;
    }

    public static class AddRequestParamsModel {
        public int pid;
        public int retailPids;
        public String receiveName;
        public String receiveTel;
        public String address;
        public String remark;
        public int num;

        /**
         * True only when name, phone and remark are non-empty and both ids are nonzero; address
         * and num take no part in the check.
         */
        public boolean isValidity() {
            return !TextUtils.isEmpty(receiveName) && !TextUtils.isEmpty(receiveTel) && !TextUtils.isEmpty(remark) && retailPids != 0 && pid != 0;
        }

        @Override
        public String toString() {
            return String.format("%s,%s", receiveName, receiveTel);
        }
    }
}
