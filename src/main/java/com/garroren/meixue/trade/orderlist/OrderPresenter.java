/*
 * Loads pages of orders for one tab and reports each result through ICallback together with its
 * request type. At most one request is tracked at a time: refresh ends any unfinished one and
 * restarts from the first page, while loadMore asks for the next page.
 */
package com.garroren.meixue.trade.orderlist;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;

public class OrderPresenter extends BasePresenter {
    public interface ICallback {

        void onReqCompleted(int type);

        void onReqError(int type);

        void onSuccess(OrderListModel model, int type);
    }

    private OrderListRequest mRequest;
    private ICallback mCallback;
    private boolean mHasMore;
    /**
     * Next page to request: refresh resets it to FIRST_PAGE_INDEX and each successful response
     * adds one.
     */
    private int mPageIndex;
    private final String mTab;


    public OrderPresenter(ICallback callback, String tab) {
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
        // Ignored while a request is still running, so repeated load-more gestures send a single
        // request; refresh ends the pending request before calling this.
        if (mRequest != null && !mRequest.isFinish()) return;
        mRequest = new OrderListRequest().setPage(mPageIndex).setTab(mTab);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<OrderListModel> {
        int _type;

        public Response(int type) {
            _type = type;
        }

        @Override
        public void onSucess(OrderListModel model) {
            // A null model leaves the paging state untouched and sends no onSuccess.
            if (mCallback == null || model == null) return;
            mHasMore = model.mHasMore;
            // Example: a refresh that succeeds leaves mPageIndex at FIRST_PAGE_INDEX + 1, which is
            // the page the next loadMore requests.
            mPageIndex++;
            mCallback.onSuccess(model, _type);
        }

        @Override
        public void onError(Exception e) {
            if (mCallback == null) return;
            mCallback.onReqError(_type);
        }

        @Override
        public void onCompleted() {
            if (mCallback == null) return;
            mCallback.onReqCompleted(_type);
        }
    }
}
