package com.garroren.meixue.group.teamkip;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

/**
 * Paged loader. mPage is the next page to fetch and starts at 1. The type is TYPE_PULL_REFRESH
 * or TYPE_LOAD_MORE.
 */
public class ListPresenter extends BasePresenter {

    private ICallback mICallback;
    private ListRequest mRequest;

    /**
     * True at first, so load-more is allowed before any response arrives.
     */
    private boolean mCanloadMore=true;
    private int mPage = FIRST_PAGE_INDEX;
    public interface ICallback {
        void onReqError();

        void onReqCompleted(int type);

        void updateUI(ListModel model, int type);
    }

    public ListPresenter(ICallback callback) {
        mICallback = callback;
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
        // Only one request runs at a time. A load-more made while one is pending is dropped; a
        // refresh has cancelled it first.
        if (mRequest==null || mRequest.isFinish()) {
            // The page is fixed at creation. After two successful loads mPage is 3.
            mRequest = new ListRequest().setPage(mPage);
        }else{
            return;
        }
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<ListModel> {
        int _type;

        public Response(int type) {
            _type = type;
        }

        @Override
        public void onError(Exception e) {
            // Without a callback, results are ignored.
            if (null == mICallback) {
                return;
            }
            mICallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (null == mICallback) {
                return;
            }
            mICallback.onReqCompleted(_type);
        }

        @Override
        public void onSucess(ListModel listModel) {
            if (null == listModel || null == mICallback) {
                return;
            }
            if (!listModel.mSuccess) {
                ToastHelper.showToast(listModel.mErrMsg);
            }else{
                // The page only advances on success. An error or mSuccess false keeps it, so the
                // same page is asked for again.
                mCanloadMore = listModel.mHasMore;
                mPage += 1;
                mICallback.updateUI(listModel, _type);
            }
        }
    }
}
