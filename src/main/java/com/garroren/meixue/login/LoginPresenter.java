/*
 * Sends a login request with at most one in flight and relays its outcome to an ICallback. Each
 * Response calls onReqStart as soon as it is constructed, before HttpManager gets the request. A
 * reply marked successful with non-empty mData is stored as the session and then onSuccess is
 * called. Any other non-null reply shows its mErrMsg and goes through onError.
 */
package com.garroren.meixue.login;

import android.text.TextUtils;

import com.garroren.meixue.login.model.LoginModel;
import com.garroren.meixue.login.request.LoginRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.tools.ToastHelper;

/**
 * 场景：用户输入usn 和 pwd点击登录
 */
public class LoginPresenter extends BasePresenter {
    private LoginRequest loginRequest;

    public LoginPresenter(ICallback callback) {
        mICallback = callback;
    }

    private ICallback mICallback;

    public void login(String usn, String pwd) {
        // 上一次请求未结束时忽略
        if (loginRequest != null && !loginRequest.isFinish()) {
            return;
        }

        loginRequest = new LoginRequest();
        loginRequest.setUsn(usn).setPwd(pwd);
        loginRequest.addCallback(new Response());
        HttpManager.addRequest(loginRequest);
    }

    interface ICallback {
        void onReqStart();

        void onReqCompleted();

        void onReqError();

        void onSuccess(LoginModel model);

    }

    private class Response implements IHttpCallback<LoginModel> {
        public Response() {
            if (mICallback != null) {
                mICallback.onReqStart();
            }
        }

        @Override
        public void onSucess(LoginModel model) {
            // A null model ends here, with neither onSuccess nor onReqError called.
            if (model == null) {
                return;
            }
            // 登录逻辑
            if (model.mSuccess && !TextUtils.isEmpty(model.mData)) {
                UserProfileMgr.getInstance().setSession(model.mData);
                mICallback.onSuccess(model);
            } else {
                ToastHelper.showToast(model.mErrMsg);
                onError(new RuntimeException(model.mErrMsg));
            }
        }

        @Override
        public void onError(Exception ex) {
            if (mICallback != null) {
                mICallback.onReqError();
            }
        }

        @Override
        public void onCompleted() {
            if (mICallback != null) {
                mICallback.onReqCompleted();
            }
        }
    }
}
