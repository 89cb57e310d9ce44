/*
 * Toggles whether the user follows a post's author. follow() picks the opposite of the bean's
 * current follow state, builds a POST FollowRequest with the author's uid and that type, and
 * queues it through HttpManager. The inner Response callback reports back through ICallback: it
 * shows a toast when something fails, and on success it passes the model, the type that was sent
 * and the bean. Only one request runs at a time, tracked in mRequest.
 */
package com.garroren.meixue.community.home;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.community.home.model.CommunituListModel;
import com.garroren.sdk.base.BaseModel;
import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.http.okhttp.NetRequest;
import com.garroren.sdk.tools.ToastHelper;

public class FollowPresenter extends BasePresenter {

    /**
     * Receives the start, success, error and completion events, and every Response handler checks
     * it for null first.
     */
    private ICallback mICallback;
    /**
     * Holds the last request sent, so follow() can refuse a new one until this one finishes.
     */
    private FollowRequest mRequest;

    public FollowPresenter(ICallback callback) {
        mICallback = callback;
    }

    public void follow(CommunituListModel.CommsBean bean) {
        // Drops the call while the previous request is still in flight, so repeated taps send only
        // one request at a time.
        if (mRequest != null && !mRequest.isFinish()) {
            return;
        }
        // Sends the inverse of the current state: mIsFollowed of 1 sends TYPE_UNFOLLOW (0), and 0
        // or any other value sends TYPE_FOLLOWED (1).
        int type = FollowRequest.TYPE_FOLLOWED;
        if (FollowRequest.TYPE_FOLLOWED == bean.mIsFollowed) {
            type = FollowRequest.TYPE_UNFOLLOW;
        }
        mRequest = new FollowRequest().setFollowUid(bean.mUid).setType(type);
        // Building Response already fires onReqStart, which happens before the request is queued.
        mRequest.addCallback(new Response(bean, type));
        HttpManager.addRequest(mRequest);
    }


    /**
     * Carries the bean and the type that was sent, so the success callback can tell the caller
     * which state was requested for which post.
     */
    private class Response implements IHttpCallback<FollowModel> {

        private int mTargetType;
        CommunituListModel.CommsBean bean;

        public Response(CommunituListModel.CommsBean bean, int type) {
            if (mICallback == null) {
                return;
            }
            mICallback.onReqStart();
            this.bean = bean;
            mTargetType = type;
        }

        @Override
        public void onSucess(FollowModel model) {
            if (mICallback == null) {
                return;
            }
            // A null model shows a fixed toast and ends without a success callback, and so does a
            // model whose success flag is false, which shows its own error message instead.
            if (model == null) {
                ToastHelper.showToast("数据异常请重试");
                return;
            }
            if (!model.mSuccess) {
                ToastHelper.showToast(model.mErrMsg);
                return;
            }
            // Only a fully successful response reaches onReqSuccess, after the server's message is
            // shown as a toast.
            ToastHelper.showToast(model.mMessage);
            mICallback.onReqSuccess(model, mTargetType, bean);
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


    public interface ICallback {
        void onReqStart();

        void onReqSuccess(FollowModel model, int targetType, CommunituListModel.CommsBean bean);

        void onReqError();

        void onReqCompleted();
    }

    public static class FollowModel extends BaseModel {

        @SerializedName("message")
        public String mMessage;
    }

    /**
     * Posts to the gateway's follow.action method, with type and follow_uid in the body, both set
     * through the chained setters.
     */
    public static class FollowRequest extends NetRequest<FollowModel> {
        public static final int TYPE_FOLLOWED = 1;
        public static final int TYPE_UNFOLLOW = 0;

        public FollowRequest() {
            type(RequestType.POST);
        }

        @Override
        public String getUrl() {
            return String.format("%s/api/gateway/router?method=follow.action", "http://203.0.113.10:8999");
        }

        public FollowRequest setType(int type) {
            mBodyParams.put("type", type);
            return this;
        }

        public FollowRequest setFollowUid(int uid){
            mBodyParams.put("follow_uid", uid);
            return this;
        }
    }
}
