/*
 * Loads the community feed page by page: refresh starts again from the first page, loadMore asks
 * for the page after the last one received, and each result reaches ICallback tagged with the type
 * that started it. getData starts no new ListRequest while the one in mRequest is unfinished.
 * mCurPage and hasMore change only on a successful reply.
 */
package com.garroren.meixue.community.home;

import com.garroren.meixue.community.home.model.CommunituListModel;
import com.garroren.meixue.community.home.request.ListRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

import java.util.List;

public class CommunituPresenter extends BasePresenter {

    private ICallback mICallback;

    /**
     * mCurPage is the page the next request asks for, and hasMore holds the flag from the last
     * successful reply.
     */
    private int mCurPage;
    private ListRequest mRequest;
    private boolean hasMore;

    public CommunituPresenter(ICallback iCallback) {
        mICallback = iCallback;
    }

    public boolean canLoadMore() {
        return hasMore;
    }

    public void loadMore() {
        getData(TYPE_LOAD_MORE);
    }

    public void refresh() {
        // A pending load-more gives way to the refresh: it is cancelled and its footer closed.
        if (mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
            mICallback.onReqCompleted(TYPE_LOAD_MORE);
        }
        // The refresh asks for FIRST_PAGE_INDEX, and its success moves mCurPage one past it, which
        // is the page the next loadMore requests.
        mCurPage = FIRST_PAGE_INDEX;
        getData(TYPE_PULL_REFRESH);
    }

    private void getData(int type) {
        if (mRequest != null && !mRequest.isFinish()) {
            // A load more while the list loads is dropped, and its footer closed.
            mICallback.onReqCompleted(type);
            return;
        }
        mRequest = new ListRequest()
                .setPage(mCurPage);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<CommunituListModel> {

        private int _type;

        public Response(int type) {
            _type = type;
        }

        @Override
        public void onSucess(CommunituListModel data) {
            if(mICallback == null){
                return;
            }
            // A null body or null item list is treated as an error, so the caller receives
            // onReqError.
            if(data == null || data.mItems == null){
                onError(new RuntimeException("接口异常"));
                return;
            }
            // A reply that reports failure only shows its message, and the list, page and hasMore
            // stay as they were.
            if(!data.mSuccess){
                ToastHelper.showToast(data.mErrMsg);
                return;
            }
            hasMore = data.mHasMore;
            ++mCurPage;
            mICallback.onUpdateUI(data.mItems, _type);
        }

        @Override
        public void onError(Exception e) {
            if(mICallback == null){
                return;
            }
            mICallback.onReqError(_type);
        }

        @Override
        public void onCompleted() {
            if(mICallback == null){
                return;
            }
            mICallback.onReqCompleted(_type);
        }
    }

    public interface ICallback {

        void onUpdateUI(List<? extends CommunituListModel.CommsBean> list, int type);

        void onReqError(int type);

        void onReqCompleted(int type);
    }
}
