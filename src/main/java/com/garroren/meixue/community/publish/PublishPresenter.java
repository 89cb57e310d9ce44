/*
 * Sends a post's text and the server URLs of its uploaded images as one PublishRequest and relays
 * the outcome to ICallback. publish ignores calls while a previous request is unfinished, joins
 * every model's mUrl with commas and hands the request to HttpManager. The Response callback
 * reports start when it is created, shows toasts for the server's messages and reports success,
 * error and completion, while destory finishes any pending request.
 */
package com.garroren.meixue.community.publish;

import com.garroren.meixue.community.publish.model.ImageItemModel;
import com.garroren.meixue.community.publish.model.PublishModel;
import com.garroren.meixue.community.publish.request.PublishRequest;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

import java.util.List;

public class PublishPresenter extends BasePresenter {

    private ICallback mICallback;

    private PublishRequest mRequest;

    public PublishPresenter(ICallback callback) {
        mICallback = callback;
    }

    public void publish(final List<ImageItemModel> list, String content) {
        // Ignores repeated taps while a request is still running.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }
        // Each URL gets a leading comma that the substring drops: URLs a and b give ",a,b" and
        // then "a,b"; an empty list gives "", which stays empty.
        StringBuilder builder = new StringBuilder();
        for (ImageItemModel model : list) {
            builder.append(",");
            builder.append(model.mUrl);
        }
        String imgs = builder.toString();
        if (imgs.trim().length() > 0) {
            imgs = imgs.substring(1, imgs.length());
        }

        mRequest = new PublishRequest()
                .setContent(content)
                .setImgs(imgs);

        mRequest.addCallback(new Response());

        HttpManager.addRequest(mRequest);
    }


    public void destory() {
        if (mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
        }
        mRequest = null;
    }

    //控制层处理网络数据
    private class Response implements IHttpCallback<PublishModel> {

        /**
         * onReqStart fires here, when publish builds the callback, before the request is queued.
         */
        public Response() {
            if (mICallback == null) {
                return;
            }
            mICallback.onReqStart();
        }

        @Override
        public void onSucess(PublishModel model) {
            if (mICallback == null) {
                return;
            }
            if (model == null) {
                ToastHelper.showToast("数据异常，请重试");
                return;
            }
            // A reply with mSuccess false shows the server's mErrMsg and does not call
            // uploadSuccess.
            if (!model.mSuccess) {
                ToastHelper.showToast(model.mErrMsg);
                return;
            }
            ToastHelper.showToast(model.mMessage);
            mICallback.uploadSuccess(model);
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

    //回调接口
    public interface ICallback {
        void onReqStart();

        void uploadSuccess(PublishModel result);

        void onReqError();

        void onReqCompleted();
    }
}
