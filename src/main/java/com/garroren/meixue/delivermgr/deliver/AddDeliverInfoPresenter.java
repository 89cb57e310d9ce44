/*
 * Presenter that sends one add-delivery request at a time and relays its lifecycle to an
 * ICallback. getData builds the request from a params model and queues it with HttpManager. The
 * inner Response reports start as soon as it is created, then success, error and completion.
 * Replies with mSuccess set reach updateUI, while replies flagged unsuccessful only show their
 * error message as a toast.
 */
package com.garroren.meixue.delivermgr.deliver;

import com.garroren.meixue.delivermgr.deliver.model.AddDeliverModel;
import com.garroren.meixue.delivermgr.deliver.request.AddDeliverInfoRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class AddDeliverInfoPresenter extends BasePresenter {

    private ICallback mICallback;
    private AddDeliverInfoRequest mRequest;

    public interface ICallback {
        void onReqStart();
        void updateUI(AddDeliverModel response);
        void onReqError();
        void onReqCompleted();
    }

    public AddDeliverInfoPresenter(ICallback iCallback) {
        mICallback = iCallback;
    }


    public void getData(AddDeliverInfoRequest.AddRequestParamsModel paramsModel) {

        // While a request is still in flight this call does nothing, so repeated taps send no
        // extra requests.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }

        mRequest = new AddDeliverInfoRequest().setParams(paramsModel);
        // Constructing Response fires onReqStart here, before the request is queued.
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<AddDeliverModel> {
        public Response() {
            if (mICallback != null) {
                mICallback.onReqStart();
            }
        }

        @Override
        public void onSucess(AddDeliverModel response) {
            // A null response is ignored, and an unsuccessful one never reaches updateUI.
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
            // The exception itself is not passed on; the view only learns that an error occurred.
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
