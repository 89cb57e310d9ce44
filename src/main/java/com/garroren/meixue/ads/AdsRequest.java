/*
 * Builds a GET request for the ad list that puts the id set through setId into the query string of
 * a fixed server URL.
 */
package com.garroren.meixue.ads;

import com.garroren.sdk.http.okhttp.NetRequest;

public class AdsRequest extends NetRequest<AdsModel> {

    public AdsRequest() {
        type(RequestType.GET);
    }

    @Override public String getUrl() {
        return String.format("%s/api/adslist/get?id=%s", "http://203.0.113.10:8999", mUrlParams.get("id"));
    }

    public AdsRequest setId(int id) {
        mUrlParams.put("id", id);
        return this;
    }
}
