/*
 * Loads one product's detail over HTTP and passes the result to a view-side ICallback. getData
 * builds a PdtDetailRequest with a new Response and queues it on HttpManager. Building that
 * Response already fires onReqStart, before the request is queued. On success the model goes to
 * four update hooks, and error and completion become onReqError and onReqCompleted.
 */
package com.garroren.meixue.pdtdetail;

import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.http.okhttp.NetRequest;

public class PdtPresenter extends BasePresenter{
    private NetRequest mRequest;
    /**
     * May be null. Every Response callback checks it first and then does nothing.
     */
    private ICallback mICallback;

    interface ICallback{
        void updateBottomBar(PdtDetailModel pdtDetailModel);

        void onUpdatePrice(PdtDetailModel pdtDetailModel);
        void onUpdateImageBanner(PdtDetailModel pdtDetailModel);
        void updateTuwen(PdtDetailModel pdtDetailModel);

        void onReqStart();
        void onReqCompleted();
        void onReqError();
    }

    public PdtPresenter(ICallback iCallback){
        mICallback = iCallback;
    }

    public void getData(int pdtId) {

        // A call made while the previous request is unfinished is dropped, not queued, so that
        // later pdtId is never fetched. Once isFinish is true, a new request can start.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }

        mRequest = new PdtDetailRequest(pdtId)
                .addCallback(new Response());

        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<PdtDetailModel> {
        public Response() {
            if (mICallback != null)
                mICallback.onReqStart();
        }

        @Override
        public void onSucess(PdtDetailModel pdtDetailModel) {
            if (mICallback == null || pdtDetailModel == null) {
                return;
            }

            // The hooks fire in a fixed order: banner, price, bottom bar, then tuwen. A null model
            // skips all four.
            mICallback.onUpdateImageBanner(pdtDetailModel);
            mICallback.onUpdatePrice(pdtDetailModel);
            mICallback.updateBottomBar(pdtDetailModel);
            mICallback.updateTuwen(pdtDetailModel);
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
            mICallback.onReqCompleted();
        }
    }
}
