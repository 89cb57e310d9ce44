/*
 * Pages through a retail order list for one tab. refresh resets the page index and loadMore
 * continues from it. Each call builds a RetailRequest for the current page and tab, queues it with
 * HttpManager, and a Response tagged with the request type reports back through ICallback. Only
 * one request is in flight at a time: getData drops calls while mRequest is unfinished. A
 * successful response advances mPageIndex and records whether more pages exist.
 */
package com.garroren.meixue.trade.orderlist;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class RetailPresenter extends BasePresenter {

    private RetailRequest mRequest;
    /**
     * Next page to request. refresh resets it and only a successful response increments it, so
     * with a first index of P, a successful refresh makes the next loadMore ask for page P+1.
     */
    private int mPageIndex;
    private final String mTab;
    private boolean mHasMore;
    private ICallback mCallback;

    public interface ICallback {

        void onSuccess(RetailListModel model, int type);

        void onReqError(int type);

        void onReqCompleted(int type);
    }

    public RetailPresenter(ICallback callback, String tab) {
        mCallback = callback;
        mTab = tab;
    }

    public boolean canloadMore() {
        return mHasMore;
    }

    public void refresh() {
        // A pending load-more gives way to the refresh: it is cancelled and its footer closed.
        if (mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
            mCallback.onReqCompleted(TYPE_LOAD_MORE);
        }
        mPageIndex = FIRST_PAGE_INDEX;
        getData(TYPE_PULL_REFRESH);
    }

    public void loadMore() {
        getData(TYPE_LOAD_MORE);
    }

    private void getData(int type) {
        // A loadMore made while a request is pending is ignored, not queued.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }
        mRequest = new RetailRequest()
                .setPage(mPageIndex)
                .setTab(mTab);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<RetailListModel> {

        int _type;

        public Response(int type) {
            _type = type;
        }

        @Override
        public void onSucess(RetailListModel data) {
            if (mCallback == null || data == null) {
                return;
            }
            // A server-side failure shows its message but leaves mPageIndex and mHasMore
            // unchanged, so the next call asks for the same page again.
            if (!data.mSuccess) {
                ToastHelper.showToast(data.mErrMsg);
                return;
            }
            mHasMore = data.mHasMore;
            mPageIndex += 1;
            mCallback.onSuccess(data, _type);
        }

        @Override
        public void onError(Exception e) {
            if (mCallback == null) {
                return;
            }
            mCallback.onReqError(_type);
        }

        @Override
        public void onCompleted() {
            if (mCallback == null) {
                return;
            }
            mCallback.onReqCompleted(_type);
        }
    }

}
