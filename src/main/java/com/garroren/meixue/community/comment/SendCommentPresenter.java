/*
 * Posts one comment or reply for an id and reports its progress to an ICallback: start, then
 * success, error and completion. A send made while another is running is dropped. Success reaches
 * the callback only when the response exists and is marked successful; otherwise a toast shows the
 * reason. destory drops the callback and cancels the running request.
 */
package com.garroren.meixue.community.comment;

import com.garroren.meixue.community.comment.model.SendCommentModel;
import com.garroren.meixue.community.comment.request.SendCommentRequest;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;

public class SendCommentPresenter {

    public static final int PUBLISH_PID = 0;

    private SendCommentRequest mRequest;
    private ICallback mICallback;
    private int mActId;

    public SendCommentPresenter(int actId, ICallback iCallback) {
        this.mActId = actId;
        this.mICallback = iCallback;
    }

    public void destory() {
        mICallback = null;

        if(mRequest != null && !mRequest.isFinish()) {
            mRequest.finish();
        }
    }

    public void sendComment(int pid, String commentStr) {
        if(mRequest != null && !mRequest.isFinish()) return;

        mRequest = new SendCommentRequest()
                .setCommunityId(mActId)
                .setContent(commentStr)
                .setParentId(pid);
        // Building the Response calls onReqStart, so the loading dialog shows before the request
        // is queued.
        mRequest.addCallback(new Response());

        HttpManager.addRequest(mRequest);
    }


    interface ICallback {
        void onReqStart();
        void onReqError();
        void onReqCompleted();
        void onSuccess(SendCommentModel sendCommentModel);
    }

    private class Response implements IHttpCallback<SendCommentModel> {

        public Response() {
            if(mICallback == null) return;
            mICallback.onReqStart();
        }

        @Override public void onSucess(SendCommentModel sendCommentModel) {
            if(mICallback == null) return;

            if(sendCommentModel == null) {
                ToastHelper.showToast("数据异常，请重试");
                return;
            }

            if(!sendCommentModel.mSuccess) {
                ToastHelper.showToast(sendCommentModel.mErrMsg);
                return;
            }
            // The server's message is shown first; onSuccess then lets the screen clear the input
            // and refresh the list.
            ToastHelper.showToast(sendCommentModel.mMessage);

            mICallback.onSuccess(sendCommentModel);

        }

        @Override public void onError(Exception e) {
            if(mICallback == null) return;
            mICallback.onReqError();
        }

        @Override public void onCompleted() {
            if(mICallback == null) return;
            mICallback.onReqCompleted();
        }
    }
}
