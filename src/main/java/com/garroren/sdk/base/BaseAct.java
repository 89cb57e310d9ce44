/*
 * Base activity that gives subclasses a leak-safe message handler and a single loading dialog.
 * onCreate builds the NoLeakHandler with this activity as its message target, and onDestroy clears
 * the handler's queue before the activity goes away. handleMessage is empty, for subclasses to
 * override.
 */
package com.garroren.sdk.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.garroren.sdk.NoLeakHandler;
import com.garroren.sdk.view.loadingview.LoadingDialog;

public class BaseAct extends AppCompatActivity implements NoLeakHandler.MsgHandler {

	// 输入进度条对话框相关
	private LoadingDialog mLoadingDialog;

	protected NoLeakHandler mNLHandler;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNLHandler = new NoLeakHandler(this);
	}

	@Override
	protected void onDestroy() {
		if(mNLHandler != null){
			// A null token removes every pending callback and message, so nothing runs against a
			// destroyed activity.
			mNLHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}


	@Override
	public void handleMessage(Message msg) {

	}


	public Handler getHandler(){
		return  mNLHandler;
	}

	public void showLoadingDialog() {
		showLoadingDialog(true);
	}

	public void showLoadingDialog(boolean cancelable){
		// Returns early while a dialog is showing, so repeated calls never stack dialogs. The
		// showing dialog also keeps its old cancelable flag.
		if(mLoadingDialog != null && mLoadingDialog.isShowing()){
			return;
		}
		dismissLoadingDialog ();
		this.mLoadingDialog = new LoadingDialog(this);
		mLoadingDialog.setCancelable(cancelable);
		mLoadingDialog.show();
	}

	/**
	 * 取消输入进度条对话框
	 */
	public void dismissLoadingDialog () {
		if(mLoadingDialog != null && mLoadingDialog.isShowing()){
			mLoadingDialog.dismiss();
			mLoadingDialog = null;
		}
	}

}
