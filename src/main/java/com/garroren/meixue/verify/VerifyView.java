/*
 * A text view that requests a verification code through SendVerifyMessagePresent and then counts
 * down in its own text. On success the callback blocks further sends and posts the first
 * TIME_COUNT message. handleMessage then reposts itself every second through NoLeakHandler until
 * the count reaches zero, restores the label and allows sending again. The owner calls destory to
 * stop the presenter and drop any queued ticks.
 */
package com.garroren.meixue.verify;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garroren.sdk.NoLeakHandler;
import com.garroren.sdk.tools.ToastHelper;

/** 获取验证码按钮，发送成功后倒计时
 * */
public class VerifyView extends AppCompatTextView implements NoLeakHandler.MsgHandler {
	private SendVerifyMessagePresent mSendVerifyMessagePresent;
	/**
	 * Seconds left, kept between 0 and 60 and reset to 60 when the countdown ends.
	 */
	private int mCurTimeCount = 60;
	/**
	 * False from a successful send until the countdown finishes.
	 */
	private boolean mMsgEnable = true;

	private NoLeakHandler mNoLeakHandler;
	private static final int TIME_COUNT = 1001;

	public VerifyView(Context context) {
		this(context, null);
	}

	public VerifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Field initializers run before this constructor body, so sendMsgCallback is already set
		// when it is passed to the presenter.
		if (mNoLeakHandler == null) {
			mNoLeakHandler = new NoLeakHandler(this);
		}
		if (mSendVerifyMessagePresent == null) {
			mSendVerifyMessagePresent = new SendVerifyMessagePresent(sendMsgCallback);
		}
	}

	//发送验证码
	public void sendMsg(String tel, String codeType) {
		// An empty number, or a countdown still running, means no request is made.
		if (TextUtils.isEmpty(tel) || !mMsgEnable) {
			return;
		}

		mSendVerifyMessagePresent.sendMsg(tel, codeType);
	}

	/**
	 * Only success changes state; start, completion and error leave the text and the countdown
	 * untouched.
	 */
	private SendVerifyMessagePresent.ICallback sendMsgCallback = new SendVerifyMessagePresent.ICallback() {
		@Override
		public void onReqStart() {

		}

		@Override
		public void onReqCompleted() {

		}

		@Override
		public void onReqError() {

		}

		@Override
		public void onSuccess(VerifyMsgModel model) {
			mMsgEnable = false;
			ToastHelper.showToast(model.mMessage);
			// The first tick is immediate, so the text shows 59s at once. After 60 ticks it shows
			// 0s, and the next tick resets the label, about 60 seconds after success.
			mNoLeakHandler.sendEmptyMessage(TIME_COUNT);
		}
	};

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == TIME_COUNT) {
			// Clears any queued tick so that only one chain of delayed messages is ever pending.
			mNoLeakHandler.removeMessages(TIME_COUNT);
			if (mCurTimeCount == 0) {
				mCurTimeCount = 60;
				mMsgEnable = true;
				setText("获取验证码");
				return;
			}
			mCurTimeCount--;
			setText(mCurTimeCount + "s");
			mNoLeakHandler.sendEmptyMessageDelayed(TIME_COUNT, 1000);
		}
	}

	public void destory() {
		if (mSendVerifyMessagePresent != null) {
			mSendVerifyMessagePresent.destory();
			mSendVerifyMessagePresent = null;
		}
		if (mNoLeakHandler != null) {
			// A null token removes every pending message, so no tick updates the text after
			// destruction.
			mNoLeakHandler.removeCallbacksAndMessages(null);
		}
	}
}
