/*
 * Presenter that sends one delivery confirmation at a time, built from a verification code and a
 * retail order id, and queues it with HttpManager. The inner Response passes successful replies to
 * updateUI, turns unsuccessful ones into a toast of their error message, and forwards error and
 * completion. Unlike the add presenter, it has no start callback.
 */
package com.garroren.meixue.delivermgr.deliver;

import com.garroren.meixue.delivermgr.deliver.model.ConfirmDeliverModel;
import com.garroren.meixue.delivermgr.deliver.request.ConfirmDeliverRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class ConfirmDeliverInfoPresenter extends BasePresenter {

    private ICallback mICallback;
    private ConfirmDeliverRequest mRequest;

    public interface ICallback {
        void updateUI(ConfirmDeliverModel response);
        void onReqError();
        void onReqCompleted();
    }

    public ConfirmDeliverInfoPresenter(ICallback iCallback) {
        mICallback = iCallback;
    }


    public void getData(String telCode, String retailOrderId) {

        // Returns without sending while the previous request is unfinished.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }

        // getData takes the code first and the order id second; swapping the arguments at a call
        // site would send them in the wrong fields.
        mRequest = new ConfirmDeliverRequest()
                .setRetailOrderId(retailOrderId)
                .setTelCode(telCode);
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<ConfirmDeliverModel> {
        @Override
        public void onSucess(ConfirmDeliverModel response) {
            // A null reply or a null callback drops the result silently; only a reply with
            // mSuccess set updates the view.
            if (response != null && mICallback != null) {
                if (!response.mSuccess) {
                    ToastHelper.showToast(response.mErrMsg);
                } else {
                    mICallback.updateUI(response);
                }
            }
        }

        @Override
        public void onError(Exception e) {
            if (mICallback == null) {
                return;
            }
            mICallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (mICallback == null) {
                return;
            }
            mICallback.onReqCompleted();
        }
    }
}
