/*
 * Asks the server to send a verification code to a phone number and reports the request's progress
 * to an ICallback. sendMsg builds a POST VerifyMsgRequest with the number and a key type, attaches
 * a Response and queues it with HttpManager. A call made while the previous request has not
 * finished is dropped. destory clears the callback, so later responses are ignored, and finishes
 * any request still pending.
 */
package com.garroren.meixue.verify;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.http.okhttp.NetRequest;
import com.garroren.sdk.tools.ToastHelper;

/** 发送验证码
 * */
public class SendVerifyMessagePresent extends BasePresenter {
	public interface ICallback {
		void onReqStart();
		void onReqCompleted();
		void onReqError();
		void onSuccess(VerifyMsgModel model);
	}

	private ICallback mICallback;
	private VerifyMsgRequest mRequest;

	/**
	 * KEY_TRANSFER and KEY_DELIVER both send "auth", so the server receives the same key for
	 * either.
	 */
	public static final String KEY_TRANSFER = "auth";
	public static final String KEY_LOGIN = "login";
	public static final String KEY_REGISTER = "register";
	public static final String KEY_DELIVER = "auth";

	public SendVerifyMessagePresent(ICallback mICallback) {
		this.mICallback = mICallback;
	}

	// 发码
	public void sendMsg(String tel, String codeType) {
		getData(tel, codeType);
	}

	private void getData(String tel, String codeType) {
		// Only one request can be in flight; a second tap during a request sends nothing.
		if (mRequest != null && !mRequest.isFinish()) {
			return;
		}

		mRequest = new VerifyMsgRequest();
		mRequest.setType(codeType).setTel(tel);
		// Creating Response calls onReqStart right away, before the request is queued.
		mRequest.addCallback(new Response());
		HttpManager.addRequest(mRequest);
	}

	public void destory() {
		mICallback = null;
		if (mRequest != null && !mRequest.isFinish()) {
			mRequest.finish();
		}
	}

	private class Response implements IHttpCallback<VerifyMsgModel> {
		public Response() {
			if (mICallback != null) {
				mICallback.onReqStart();
			}
		}

		@Override
		public void onSucess(VerifyMsgModel model) {
			// A null model ends here silently, and a destroyed presenter ignores every response.
			if (mICallback == null || model == null) {
				return;
			}

			// mSuccess and mErrMsg are inherited from BaseModel; a server-side refusal shows the
			// error as a toast and never reaches onSuccess.
			if (!model.mSuccess) {
				ToastHelper.showToast(model.mErrMsg);
				return;
			}

			mICallback.onSuccess(model);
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

	public static class VerifyMsgRequest extends NetRequest<VerifyMsgModel> {
		public VerifyMsgRequest() {
			super();
			type(RequestType.POST);
			method("phone.code.send");
		}

		@Override
		public String getUrl() {
			return String.format("%s/api/gateway/router?method=phone.code.send", "http://203.0.113.1:8999");
		}

		public VerifyMsgRequest setTel(String tel) {
			mBodyParams.put("tel", tel);
			return this;
		}

		/**
		 * The value is sent under "key" and is meant to be one of the KEY_ constants above.
		 */
		public VerifyMsgRequest setType(String loginKey) {
			mBodyParams.put("key", loginKey);
			return this;
		}
	}

}
