/*
 * Sends one SMS-code login request at a time through HttpManager and turns its result into
 * ICallback calls. The Response object reports onReqStart as soon as it is built, which is before
 * the request is queued. A successful reply stores the session with UserProfileMgr and then calls
 * onSuccess. A server-side failure, a null reply or a transport error each ends in onReqError.
 */
package com.garroren.meixue.login;

import com.garroren.meixue.login.model.MessageLoginModel;
import com.garroren.meixue.login.request.MessageLoginRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.tools.ToastHelper;

public class MessageLoginPresenter extends BasePresenter {
    private ICallback mICallback;
    private MessageLoginRequest mRequest;

    public MessageLoginPresenter(ICallback callback) {
        mICallback = callback;
    }

    /**
     * A new login is ignored while the previous request is unfinished, so repeated taps send one
     * request.
     */
    public void login(String phone, String code) {
        if (mRequest != null && !mRequest.isFinish())
            return;
        mRequest = new MessageLoginRequest().setCode(code).setTel(phone);
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<MessageLoginModel> {
        public Response() {
            if (mICallback == null)
                return;
            mICallback.onReqStart();
        }

        @Override
        public void onSucess(MessageLoginModel messageLoginModel) {
            // A null reply is routed through onError so it ends in onReqError, like a transport
            // failure; with no callback there is nobody to notify.
            if (mICallback == null || messageLoginModel == null) {
                onError(new RuntimeException());
                return;
            }
            // A server-side failure shows the server's message, then onReqError lets the caller
            // close its dialog.
            if(!messageLoginModel.mSuccess){
                //登录出现问题
                ToastHelper.showToast(messageLoginModel.mMessage);
                mICallback.onReqError();
                return;
            }
            // The session is stored before onSuccess, so whatever the callback starts already
            // finds it set.
            UserProfileMgr.getInstance().setSession(messageLoginModel.mData);
            mICallback.onSuccess(messageLoginModel);
        }

        @Override
        public void onError(Exception e) {
            if (mICallback == null)
                return;
            mICallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (mICallback == null)
                return;
            mICallback.onReqCompleted();
        }
    }

    /**
     * onSuccess fires only for a reply whose success flag is set; every other outcome that reaches
     * a caller comes through onReqError.
     */
    public interface ICallback {
        void onReqStart();

        void onSuccess(MessageLoginModel model);

        void onReqError();

        void onReqCompleted();

    }

}
