/*
 * Sends the verification-code confirmation for a created transfer and reports its progress to a
 * screen through ICallback. confirm builds a ConfirmRequest with the transfer id, quantity,
 * receiver and code, attaches a Response, and queues it on HttpManager. Creating the Response
 * calls onReqStart right away. The HTTP layer then calls onSucess, onError and onCompleted on that
 * Response.
 */
package com.garroren.meixue.trade.transfer_confirm;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class ConfirmPresenter extends BasePresenter {

    public interface ICallback {
        void onReqStart();
        void onReqCompleted();
        void onSuccess(ConfirmModel model);
        void onReqError();
    }

    private ICallback mCallback;
    private ConfirmRequest mRequest;

    public ConfirmPresenter(ICallback callback) {
        mCallback = callback;
    }

    public void confirm(int toUid, int num, int transferId, String verifyCode){
        // Ignored while the last confirmation is unfinished, so repeated taps send only one
        // request.
        if (mRequest != null && !mRequest.isFinish()) return;

        mRequest = new ConfirmRequest()
                    .setTransferId(transferId)
                    .setNum(num)
                    .setToUID(toUid)
                    .setCode(verifyCode);

        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<ConfirmModel> {

        public Response() {
            if (mCallback == null) return;
            mCallback.onReqStart();
        }

        @Override
        public void onSucess(ConfirmModel model) {
            if (mCallback == null || model == null) return;
            // An unsuccessful reply only shows its error message. A successful reply shows the
            // server's message, then onSuccess lets the screen move on.
            if (!model.mSuccess) {
                ToastHelper.showToast(model.mErrMsg);
                return;
            }
            ToastHelper.showToast(model.mMessage);

            mCallback.onSuccess(model);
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
