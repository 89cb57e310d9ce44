/*
 * Pages through the home product list: each refresh or load more sends one MsHomeRequest for the
 * current page. The Response callback turns the returned product list into item models and hands
 * them to ICallback. Only one request runs at a time, and refresh cancels a pending one and starts
 * again from FIRST_PAGE_INDEX. destory detaches the callback, so responses that arrive later are
 * ignored.
 */
package com.garroren.meixue.ms;

import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.ms.model.MsHomeListModel;
import com.garroren.meixue.ms.request.MsHomeRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MsHomePresenter extends BasePresenter {
    private int mPageIndex = FIRST_PAGE_INDEX ;
    private boolean isCanLoadMore = true;
    private ICallback mICallback;
    private MsHomeRequest mRequest;
    /**
     * Sent with every request through setType.
     */
    private int mType = 0;

    public MsHomePresenter(ICallback callback, int type) {
        this.mICallback = callback;
        this.mType = type;
    }

    public void refresh(){
        // A pending load-more gives way to the refresh: it is cancelled and its footer closed.
        if (mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
            mICallback.onReqCompleted(TYPE_LOAD_MORE);
        }
        mPageIndex = FIRST_PAGE_INDEX;
        getData(TYPE_PULL_REFRESH);
    }

    public void loadMore() {
        getData(TYPE_LOAD_MORE);
    }

    public boolean canLoadMore(){
        return isCanLoadMore;
    }

    // type: 2 刷新, 3 加载更多
    private void getData(int type ){
        // While a request is still running, a load more is dropped; a refresh has cancelled it
        // first.
        if (mRequest != null && !mRequest.isFinish()){
            return;
        }
        mRequest = new MsHomeRequest().setPage(mPageIndex).setType(mType);
        mRequest.addCallback(new Response(type));
        HttpManager.addRequest(mRequest);
    }
    public void destory(){
        mICallback = null ;
        if (mRequest != null && !mRequest.isFinish()){
            mRequest.finish();
        }
    }

    /**
     * Returns a new list holding the product models in the order the server sent them.
     */
    private List<BaseItemModel> initItemList(MsHomeListModel model,boolean isRefresh){
        List<BaseItemModel> itemModels = new ArrayList<>();
        itemModels.addAll(model.mProductList);
        return itemModels;
    }


    private class Response implements IHttpCallback<MsHomeListModel>{
        /**
         * The request type, TYPE_PULL_REFRESH or TYPE_LOAD_MORE, is echoed back to each callback
         * so the fragment knows which indicator to close.
         */
        int _type;
        public Response(int type) {
            _type = type;
        }

        @Override
        public void onSucess(MsHomeListModel model) {
            // mICallback is null after destory, so a response that arrives later is dropped.
            if(mICallback == null) return;
            // A missing body or product list is reported through onError instead of updating the
            // UI, so the page index and the more flag stay unchanged.
            if (model == null || model.mProductList == null){
                onError(new RuntimeException("接口异常"));
                return;
            }
            List<BaseItemModel> itemModels = initItemList(model,_type!=TYPE_LOAD_MORE);
            isCanLoadMore = model.mHasMore;
            // The index advances only after a successful page, so a page that failed is requested
            // again by the next load more.
            mPageIndex ++ ;

            mICallback.onUpdateUI(itemModels,_type);
        }


        @Override
        public void onError(Exception e) {
            if(mICallback == null) return;
            mICallback.onReqError(_type);
        }

        @Override
        public void onCompleted() {
            if(mICallback == null) return;
            mICallback.onReqCompleted(_type);
        }
    }
    interface ICallback{
        void onReqCompleted(int type);

        void onUpdateUI(List<? extends BaseItemModel> itemModels, int type);

        void onReqError(int type);
    }
}
