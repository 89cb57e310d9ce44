package com.garroren.sdk.base;

import android.support.v4.app.Fragment;

import com.garroren.sdk.view.loadingview.LoadingDialog;

public class BaseFragment extends Fragment {

    private LoadingDialog mLoadingDialog;

    public void showLoadingDialog() {
        // As in BaseAct: a dialog already showing is kept, so calls never stack dialogs.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
