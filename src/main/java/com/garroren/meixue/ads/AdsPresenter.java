/*
 * Requests the ad list for a numeric id and posts a successful AdsModel to the default EventBus,
 * so listeners subscribe to that type rather than passing a callback. getData starts a request
 * only when none is running and drops a call made meanwhile. A null or unsuccessful response, and
 * any error, posts nothing.
 */
package com.garroren.meixue.ads;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;

import org.greenrobot.eventbus.EventBus;

public class AdsPresenter extends BasePresenter {

    private AdsRequest mRequest;

    public void getData(int type) {
        if(mRequest != null && !mRequest.isFinish()) return;
        mRequest = new AdsRequest().setId(type);
        mRequest.addCallback(new Response());

        HttpManager.addRequest(mRequest);
    }

    private void filiter(AdsModel model) {
        if(model == null ) {
            return;
        }
    }

    private class Response implements IHttpCallback<AdsModel> {

        @Override public void onSucess(AdsModel adsModel) {
            if(adsModel == null || !adsModel.mSuccess) {
                return;
            }
            filiter(adsModel);
            EventBus.getDefault().post(adsModel);
        }

        @Override public void onError(Exception e) {}

        @Override public void onCompleted() {}
    }
}
