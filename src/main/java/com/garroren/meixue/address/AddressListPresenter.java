/*
 * Starts the address-list request and passes its outcome to an ICallback supplied at construction.
 * getData sends at most one request at a time, and the inner Response maps success, error and
 * completion onto the callback, skipping each one when the callback is null.
 */
package com.garroren.meixue.address;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;

public class AddressListPresenter extends BasePresenter {

    public interface ICallback {
        void onReqError();
        void reqCompleted();
        void onSuccess(AddressListModel model);
    }

    private ICallback mICallback;
    private AddressListRequest mRequest;

    public AddressListPresenter(ICallback callback){
        mICallback = callback;
    }

    public void getData(){

        // While the previous request reports that it is not finished, repeat calls return without
        // sending another.
        if (mRequest != null && !mRequest.isFinish()) return;
        mRequest = new AddressListRequest();
        mRequest.addCallback(new Response());
        HttpManager.addRequest(mRequest);
    }

    private class Response implements IHttpCallback<AddressListModel> {

        @Override
        public void onSucess(AddressListModel result) {

            if (mICallback == null) return;
            mICallback.onSuccess(result);
        }

        @Override
        public void onError(Exception e) {

            if (mICallback == null) return;
            mICallback.onReqError();
        }

        @Override
        public void onCompleted() {

            if (mICallback == null) return;
            mICallback.reqCompleted();
        }
    }
}
