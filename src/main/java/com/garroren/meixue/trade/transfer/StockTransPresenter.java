/*
 * Sends a stock transfer creation request and reports its progress to a screen through ICallback.
 * orderCreate builds a StockTransRequest, attaches a new Response and queues it on HttpManager.
 * Creating the Response calls onReqStart at once, and the HTTP layer later reports success, error
 * and completion through it. mRequest is kept so that a new call is ignored while the previous
 * request is unfinished.
 */
package com.garroren.meixue.trade.transfer;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class StockTransPresenter extends BasePresenter {

    public interface ICallback {
        void onReqStart();
        void onReqCompleted();
        void onSuccess(StockTransferModel model);
        void onReqError();
    }

    private ICallback mCallback;
    private StockTransRequest mRequest;

    public StockTransPresenter(ICallback callback) {
        mCallback = callback;
    }

    public void orderCreate(int toUID, String num , String tel) {
        // A tap while the previous request is still in flight is dropped, so each presenter has at
        // most one create request pending.
        if (mRequest != null && !mRequest.isFinish()) return;

        mRequest = new StockTransRequest()
                    .setNum(num)
                    .setTel(tel)
                    .setToUID(toUID);

        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<StockTransferModel> {

        public Response() {
            if (mCallback == null) return;
            mCallback.onReqStart();
        }

        @Override
        public void onSucess(StockTransferModel stockTransferModel) {
            if (mCallback == null || stockTransferModel == null) return;
            // When the server marks the reply unsuccessful, its error message is shown as a toast
            // and onSuccess is not called.
            if (!stockTransferModel.mSuccess) {
                ToastHelper.showToast(stockTransferModel.mErrMsg);
                return;
            }

            mCallback.onSuccess(stockTransferModel);
        }

        @Override
        public void onError(Exception e) {
            if (mCallback == null) return;
            mCallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (mCallback == null) return;
            mCallback.onReqCompleted();
        }
    }
}
