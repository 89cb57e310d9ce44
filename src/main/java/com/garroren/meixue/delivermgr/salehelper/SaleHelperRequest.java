/*
 * Builds the GET for one page of the promotion list for one period. Both setters fill URL
 * parameters that getUrl reads back, so they must be called before the URL is built.
 */
package com.garroren.meixue.delivermgr.salehelper;

import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperListModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class SaleHelperRequest extends NetRequest<SaleHelperListModel> {
    /**
     * Sent as time_id; the list tabs use these three values for their periods.
     */
    public static final int TIME_ALREAD = -1;
    public static final int TIME_NOW = 0;
    public static final int TIME_FUTURE = 1;

    public SaleHelperRequest() {
        type(RequestType.GET);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/promotionlist/get?page=%s&time_id=%s", "http://203.0.113.10:8999",mUrlParams.get("page"),mUrlParams.get("time_id"));
    }

    public SaleHelperRequest setPage(int page){
        mUrlParams.put("page",page);
        return this;
    }

    public SaleHelperRequest setTimeID(int timeId){
        mUrlParams.put("time_id",timeId);
        return this;
    }
}
