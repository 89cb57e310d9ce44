/*
 * Loads the message list page by page and reports to one ICallback. refresh resets the page
 * counter to the first page, and loadMore keeps the current counter. Both go through getData,
 * which sends a MsgListRequest unless the previous request is still running. Each Response
 * remembers whether it came from a refresh or a load-more, so the screen can tell which header or
 * footer to close. A successful response stores has_more and advances mPage by one.
 */
package com.garroren.meixue.message;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class MsgListPresenter extends BasePresenter {

    /**
     * Starts as true, so the first pull-up is allowed before any response arrives; after that it
     * mirrors the last has_more.
     */
    private boolean mCanloadMore = true;

    private int mPage = FIRST_PAGE_INDEX;

    private MsgListRequest mRequest;

    private ICallback mICallback;

    public MsgListPresenter(ICallback iCallback) {
        mICallback = iCallback;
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


    /**
     * Only one request runs at a time: a call made while the previous request is unfinished is
     * dropped, and no callback is sent for its type.
     */
    private void getData(int type) {
        if (mRequest != null) {
            if (!mRequest.isFinish()) {
                return;
            }
        }
        mRequest = new MsgListRequest().setPage(mPage);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    public interface ICallback {

        void onReqCompleted(int type);

        void onReqError();

        void updateUI(MsgListModel msgListModel, int type);

    }


    /**
     * 响应回调类
     */
    private class Response implements IHttpCallback<MsgListModel> {
        int _type;

        public Response(int type) {
            _type = type;
        }

        @Override
        public void onSucess(MsgListModel bodyModel) {
            if (bodyModel == null || mICallback == null) {
                return;
            }
            // A body that reports failure shows its error message and stops, so neither the page
            // counter nor has_more changes.
            if (!bodyModel.mSuccess) {
                ToastHelper.showToast(bodyModel.mErrMsg);
                return;
            }
            mCanloadMore = bodyModel.mHasMore;
            // After a refresh mPage is FIRST_PAGE_INDEX + 1, so the next loadMore asks for the
            // following page.
            mPage += 1;
            mICallback.updateUI(bodyModel,_type);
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
            mICallback.onReqCompleted(_type);
        }
    }


}
