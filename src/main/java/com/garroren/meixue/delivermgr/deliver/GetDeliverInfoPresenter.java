/*
 * Fetches deliver info through at most one pending HTTP request and passes the outcome to an
 * ICallback owner. getData builds a GetDeliverInfoRequest, attaches a Response and queues it on
 * HttpManager. Response calls updateUI only for a successful model with a non-empty product list,
 * and shows a toast otherwise. Errors and completion are passed on to onReqError and
 * onReqCompleted.
 */
package com.garroren.meixue.delivermgr.deliver;

import com.garroren.meixue.delivermgr.deliver.model.DeliverInfoModel;
import com.garroren.meixue.delivermgr.deliver.request.GetDeliverInfoRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class GetDeliverInfoPresenter extends BasePresenter {

    private ICallback mICallback;
    private GetDeliverInfoRequest mRequest;

    public GetDeliverInfoPresenter(ICallback cb) {
        mICallback = cb;
    }

    public void getData() {
        // While the previous request exists and has not finished, the call returns at once, so
        // repeated taps during a fetch don't queue duplicates; once it finishes, a fresh request
        // object is made.
        if (mRequest != null && !mRequest.isFinish()) return;
        mRequest = new GetDeliverInfoRequest();
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<DeliverInfoModel> {
        @Override
        public void onSucess(DeliverInfoModel deliverInfoModel) {
            // A null model or a missing callback ends here silently, so the owner gets neither a
            // UI update nor a toast.
            if (deliverInfoModel == null || mICallback == null) return;
            if (!deliverInfoModel.mSuccess) {
                ToastHelper.showToast(deliverInfoModel.mErrMsg);
                return;
            }
            // A successful reply whose product list is null or empty counts as bad data: a fixed
            // toast is shown and updateUI is not called.
            if (deliverInfoModel.mProduct == null || deliverInfoModel.mProduct.size() == 0) {
                ToastHelper.showToast("数据异常请重试");
                return;
            }
            mICallback.updateUI(deliverInfoModel);
        }

        @Override
        public void onError(Exception exception) {
            if (mICallback == null) return;
            mICallback.onReqError();
        }

        @Override
        public void onCompleted() {
            if (mICallback == null) return;
            mICallback.onReqCompleted();
        }
    }

    public interface ICallback {
        void updateUI(DeliverInfoModel deliverInfoModel);

        void onReqError();

        void onReqCompleted();
    }
}
