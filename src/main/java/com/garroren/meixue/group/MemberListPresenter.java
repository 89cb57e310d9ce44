package com.garroren.meixue.group;

import com.garroren.meixue.group.selectmember.MemberListModel;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

/**
 * Loads the member list one page at a time and reports back through ICallback, tagging each result
 * with its request type (TYPE_PULL_REFRESH or TYPE_LOAD_MORE).
 */
public class MemberListPresenter extends BasePresenter{
    private ICallback mICallback;
    private MemberListRequest mRequest;
    private boolean mCanloadMore = true;
    private int mPage = FIRST_PAGE_INDEX;

    public MemberListPresenter(ICallback callback) {
        mICallback = callback;
    }

    public void refresh() {
        // A pending load-more gives way to the refresh: it is cancelled and its footer closed.
        if (mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
            mICallback.onReqCompleted(TYPE_LOAD_MORE);
        }
        // The page must be reset before getData, because getData reads mPage when it builds the
        // request.
        mPage = FIRST_PAGE_INDEX;
        getData(TYPE_PULL_REFRESH);
    }

    public void loadMore() {
        getData(TYPE_LOAD_MORE);
    }

    public boolean canLoadMore(){
        return mCanloadMore;
    }

    private void getData(int type) {
        // While a request is still running, a loadMore call is dropped (a refresh has cancelled
        // it first), so at most one request is in flight.
        if(mRequest != null && !mRequest.isFinish()){
            return;
        }
        mRequest = new MemberListRequest().setPage(mPage);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }

    public interface ICallback {
        void updateUI(MemberListModel model, int tpye);
        void onReqCompleted(int type);
        void onReqError();
    }

    private class Response implements IHttpCallback<MemberListModel> {
        int _type;

        public Response(int type) {
            this._type = type;
        }

        @Override
        public void onSucess(MemberListModel result) {
            if (result == null || mICallback == null) {
                return;
            }
            if(!result.mSuccess){
                ToastHelper.showToast(result.mErrMsg);
                return;
            }

            // The page advances only on a successful result. A failed or null result keeps the
            // page, so the next call asks again. After page 1 succeeds, loadMore requests page 2.
            mCanloadMore = result.mHasMore;
            mPage ++;
            mICallback.updateUI(result, _type);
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
