/*
 * Sends a share-code change to the server and reports progress back to the screen. update() builds
 * a POST request that carries the code as a body parameter, attaches a Response and queues the
 * request with HttpManager. It does nothing while an earlier request is unfinished. Response calls
 * onReqStart when it is constructed, toasts the server message, the error message or a network
 * failure, and forwards success and completion to the ICallback. destory() drops the callback
 * first, so later results no longer reach it, and then finishes any pending request.
 */
package com.garroren.meixue.setting;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.http.okhttp.NetRequest;
import com.garroren.sdk.tools.ToastHelper;

public class UpdateShareCodePresenter extends BasePresenter {

    public interface ICallback {
        void onReqStart();

        void onSuccess();

        void onCompleted();
    }

    private ICallback mICallback;
    private UpdateRequest mRequest;

    public UpdateShareCodePresenter(ICallback mICallback) {
        this.mICallback = mICallback;
    }

    public void update(String code) {
        // Only one request runs at a time: a second tap while one is pending is dropped.
        if (mRequest != null && !mRequest.isFinish()) { return; }
        mRequest = new UpdateRequest().setShareCode(code);
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    public void destory() {
        mICallback = null;
        if (mRequest == null || mRequest.isFinish()) { return; }
        mRequest.finish();
    }

    private static class UpdateRequest extends NetRequest<UpdateModel> {

        public UpdateRequest() {
            type(RequestType.POST);
        }

        @Override
        public String getUrl() {
            return String.format("%s/api/gateway/router?method=change.share.code", "http://203.0.113.10:8999");
        }

        public UpdateRequest setShareCode(String shareCode) {
            mBodyParams.put("share_code", shareCode);
            return this;
        }
    }

    private class Response implements IHttpCallback<UpdateModel> {
        public Response() {
            // Creating the Response is what signals the start, so onReqStart fires inside update()
            // before the request is queued.
            if (mICallback == null) { return; }
            mICallback.onReqStart();
        }

        @Override
        public void onSucess(UpdateModel updateModel) {
            if (mICallback == null) { return; }
            // A null model is treated as bad data, and the user is asked to retry.
            if (updateModel == null) {
                ToastHelper.showToast("数据异常请重试");
                return;
            }
            if (updateModel.mSuccess) {
                ToastHelper.showToast(updateModel.mMessage);
                mICallback.onSuccess();
            } else {
                ToastHelper.showToast(updateModel.mErrMsg);
            }
        }

        @Override
        public void onError(Exception e) {
            // This path does not check mICallback, so the toast still shows after destory().
            ToastHelper.showToast("网络异常请重试");
        }

        @Override
        public void onCompleted() {
            if (mICallback == null) { return; }
            mICallback.onCompleted();
        }
    }

    /**
     * Adds the server's message field to BaseModel; mSuccess and mErrMsg, used above, are
     * inherited from it.
     */
    public static class UpdateModel extends BaseModel {
        @SerializedName("message")
        public String mMessage;
    }
}
