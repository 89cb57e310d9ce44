/*
 * Pages through the comment list of one id, one request at a time, and reports each page to an
 * ICallback tagged with whether it came from a refresh or a load-more. refresh cancels any running
 * request and restarts from FIRST_PAGE_INDEX; loadMore asks for the page in mCurPage. A successful
 * page updates hasMore and advances mCurPage, so a failed or rejected response leaves both
 * unchanged. destory drops the callback and cancels the running request, and every response
 * callback checks for the dropped callback and then does nothing.
 */
package com.garroren.meixue.community.comment;

import com.garroren.meixue.community.comment.model.CommentListModel;
import com.garroren.meixue.community.comment.request.CommentListRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

import java.util.List;

public class CommentListPresenter extends BasePresenter {

    private CommentListRequest mRequest;
    private ICallback mICallback;
    private int mCurPage;
    private int mActId;
    /**
     * False until the first successful response sets it.
     */
    private boolean hasMore;

    public interface ICallback {
        void onUpdateUI(List<? extends CommentListModel.CommsBean> models, int type);
        void onReqCompleted(int type);
        void onReqError(int type);
    }

    public CommentListPresenter(ICallback iCallback, int id) {
        this.mICallback = iCallback;
        this.mActId = id;
    }

    public void destory() {
        mICallback = null;

        if(mRequest != null && !mRequest.isFinish()) {
           mRequest.finish();
        }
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
        mCurPage = FIRST_PAGE_INDEX;
        getData(TYPE_PULL_REFRESH);
    }

    private void getData(int type) {
        // Only one request runs at a time. A load more made meanwhile is dropped without any
        // callback; a refresh has cancelled it first.
        if(mRequest != null && !mRequest.isFinish()) return;

        mRequest = new CommentListRequest().setPage(mCurPage).setId(mActId);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<CommentListModel> {

        private int _type;

        public Response(int type) {
            _type = type;
        }

        @Override public void onSucess(CommentListModel commentListModel) {
            if(mICallback == null) return;

            // A missing body or a missing list is reported through onError.
            if(commentListModel == null || commentListModel.mComms == null) {
                onError(new RuntimeException("接口异常"));
                return;
            }

            // A failed response only shows its error message. The UI is not updated, and the page
            // and hasMore stay as they were.
            if(!commentListModel.mSuccess) {
                ToastHelper.showToast(commentListModel.mErrMsg);
                return;
            }

            hasMore = commentListModel.mHasMore;
            // Example: a refresh requests FIRST_PAGE_INDEX; its success moves mCurPage one past
            // it, and that is the page the next load-more asks for.
            mCurPage += 1;
            mICallback.onUpdateUI(commentListModel.mComms, _type);
        }

        @Override public void onError(Exception e) {
            if(mICallback == null) return;
            mICallback.onReqError(_type);
        }

        @Override public void onCompleted() {
            if(mICallback == null) return;
            mICallback.onReqCompleted(_type);
        }
    }
}
