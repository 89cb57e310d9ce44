/*
 * Requests pay data for an order and reports the outcome through ICallback. pay drops the call
 * while an earlier TradePayRequest is unfinished. Otherwise it builds one for the order id,
 * attaches a Response and queues it with HttpManager. A reply whose success flag is false is
 * turned into an error.
 */
package com.garroren.meixue.trade.pay;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;

public class PayPresenter extends BasePresenter {

    private TradePayRequest mRequest;
    private ICallback mCallback;

    public interface ICallback {

        void onReqStart();

        void onSuccess(TradePayModel data);

        void onReqError();

        void onReqCompleted();
    }

    public PayPresenter(ICallback callback) {
        mCallback = callback;
    }

    public void pay(String orderId) {
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }
        mRequest = new TradePayRequest()
                .setOrderId(orderId);
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<TradePayModel> {

        /**
         * onReqStart fires here, when pay builds the Response, before the request is queued.
         */
        public Response() {
            if (mCallback == null) {
                return;
            }
            mCallback.onReqStart();
        }

        @Override
        public void onSucess(TradePayModel data) {
            if (mCallback == null || data == null) {
                return;
            }
            // Routing a failed reply to onError lets the caller close its loading state the same
            // way as for a network error.
            if (!data.mSuccess) {
                onError(new RuntimeException());
                return;
            }
            mCallback.onSuccess(data);
        }

        @Override
        public void onError(Exception e) {
            if (mCallback == null) {
                return;
            }
            mCallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (mCallback == null) {
                return;
            }
            mCallback.onReqCompleted();
        }
    }

}
