/*
 * Loads one period's promotion list page by page and hands each page to an ICallback. refresh and
 * loadMore both go through getData, which allows one request in flight and builds it from the
 * period and current page. The Response callback stamps every product with a period-specific price
 * colour, records whether more pages exist and advances the page. Failed or empty replies go to
 * onReqError, and completions are reported with the type that started them.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.support.v4.content.ContextCompat;

import com.garroren.meixue.R;
import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperListModel;
import com.garroren.sdk.application.MyApplication;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class SaleHelperPresenter extends BasePresenter {
    private ICallback mICallback;
    private SaleHelperRequest mRequest;
    private boolean mCanloadMore = true;
    /**
     * Advanced only by a successful non-empty page; an empty or failed reply leaves it, so the
     * next load asks for the same page again.
     */
    private int mPage = FIRST_PAGE_INDEX;
    private int mTime = SaleHelperRequest.TIME_NOW;
    private int mPriceColor;

    public SaleHelperPresenter(ICallback callback, int time) {
        this.mICallback = callback;
        this.mTime = time;
        // Past-period prices are gray, future ones green, and the current or any other value red.
        if (mTime == SaleHelperRequest.TIME_ALREAD) {
            mPriceColor = ContextCompat.getColor(MyApplication.getApplication(), R.color.main_gray);
        } else if (mTime == SaleHelperRequest.TIME_FUTURE) {
            mPriceColor = ContextCompat.getColor(MyApplication.getApplication(), R.color.main_green);
        } else {
            mPriceColor = ContextCompat.getColor(MyApplication.getApplication(), R.color.main_red);
        }
    }

    public void refresh() {
        // A pending load-more gives way to the refresh: it is cancelled and its footer closed.
        if (mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
            mICallback.onReqCompleted(TYPE_LOAD_MORE);
        }
        mPage = FIRST_PAGE_INDEX;
        getData(TYPE_PULL_REFRESH);
    }

    public void loadMore() {
        getData(TYPE_LOAD_MORE);
    }

    public boolean canLoadMore() {
        return mCanloadMore;
    }

    private void getData(int type) {
        if (mRequest != null && !mRequest.isFinish()) {
            // A call made while a request is still pending is dropped without notifying the
            // callback.
            return;
        }
        mRequest = new SaleHelperRequest().setTimeID(mTime).setPage(mPage);
        mRequest.addCallback(new SaleHelperPresenter.Response(type));
        HttpManager.addRequest(mRequest);
    }

    /**
     * 回调接口
     */
    public interface ICallback {
        void onReqCompleted(int type);

        void updateUI(final SaleHelperListModel data, int type);

        void onReqError();
    }

    private void initData(SaleHelperListModel data) {
        int length = data.mProducts.size();
        for (int i = 0; i < length; i++) {
            data.mProducts.get(i).mColorPrice = mPriceColor;
        }
    }

    private class Response implements IHttpCallback<SaleHelperListModel> {
        int _type = 0;

        public Response(int type) {
            _type = type;
        }

        @Override
        public void onSucess(SaleHelperListModel data) {

            // With no data or no callback, the reply is dropped without an error report.
            if (data == null || mICallback == null) {
                return;
            }

            // A failure reported by the server shows its message as a toast, then goes through
            // onError.
            if (!data.mSuccess) {
                ToastHelper.showToast(data.mErrMsg);
                onError(new RuntimeException(data.mErrMsg));
                return;
            }

            if (data.mProducts != null && data.mProducts.size() != 0) {
                initData(data);
                // Example: if the first page returns products with mHasMore false, mPage becomes
                // FIRST_PAGE_INDEX + 1 and canLoadMore turns false, so the fragment stops asking
                // for pages.
                mCanloadMore = data.mHasMore;
                mPage++;
                mICallback.updateUI(data, _type);
            } else {
                onError(new RuntimeException(MyApplication.getApplication().getString(R.string.request_empty_msg)));
            }
        }

        @Override
        public void onError(Exception e) {
            if(mICallback==null){
                return;
            }
            mICallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (mICallback == null) {
                return;
            }
            mICallback.onReqCompleted(_type);
        }
    }

}
