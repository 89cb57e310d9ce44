/*
 * Sends a trade-confirm request for a set of cart ids and reports back through ICallback.
 * tradeConfirm keeps at most one TradeConfirmRequest in flight on HttpManager. Response shows the
 * reply's error message as a toast when mSuccess is false, and calls onSuccess only when it is
 * true. Errors and completion are forwarded as onReqError and onReqCompleted.
 */
package com.garroren.meixue.pdtdetail;

import com.garroren.meixue.pdtdetail.model.TradeConfirmModel;
import com.garroren.meixue.pdtdetail.request.TradeConfirmRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class TradeConfirmPresenter extends BasePresenter {
    private TradeConfirmRequest mRequest;

    public interface ICallback {
        void onSuccess(TradeConfirmModel responseBean);

        void onReqError();
        void onReqCompleted();
    }

    private ICallback mCallback;

    public TradeConfirmPresenter(ICallback callback) {
        mCallback = callback;
    }

    public void tradeConfirm(String cartIds, int payDirect) {

        // While an earlier request is unfinished the call returns at once, so repeated taps send
        // only one confirm.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }

        mRequest = new TradeConfirmRequest()
                .setCartIds(cartIds)
                .setPayDirect(payDirect);
        mRequest.addCallback(new Response());

        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<TradeConfirmModel> {

        public Response() {
        }

        @Override
        public void onSucess(TradeConfirmModel tradeConfirmModel) {

            if(mCallback == null || tradeConfirmModel == null){
                return;
            }

            // A reply with mSuccess false never reaches onSuccess or onReqError. The user learns
            // of it only through the mErrMsg toast.
            if (!tradeConfirmModel.mSuccess) {
                ToastHelper.showToast(tradeConfirmModel.mErrMsg);
                return;
            }

            mCallback.onSuccess(tradeConfirmModel);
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
