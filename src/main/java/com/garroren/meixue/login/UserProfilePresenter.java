/*
 * Fetches the signed-in user's profile and hands it to an ICallback, with at most one request in
 * flight. getData creates a UserProFileRequest, which is a GET to the gateway's user.info.get
 * method, and queues it with HttpManager. Response stores a successful model in UserProfileMgr
 * before passing it on.
 */
package com.garroren.meixue.login;

import com.garroren.sdk.base.BasePresenter;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.http.okhttp.NetRequest;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.tools.ToastHelper;

public class UserProfilePresenter extends BasePresenter {

  private ICallback mCallback;
  private UserProFileRequest mRequest;

  public UserProfilePresenter(ICallback callback) {
    mCallback = callback;
  }

  /**
   * Returns immediately while the previous request has not finished, so repeated calls do not
   * stack up.
   */
  public void getData(){
    // 判空
    if (mRequest != null && !mRequest.isFinish())return;
    // 初始化请求
    mRequest = new UserProFileRequest();
    // 回调
    mRequest.addCallback(new Response());
    // 加入请求队列
    HttpManager.addRequest(mRequest);
  }

  private class Response implements IHttpCallback<UserProfileModel> {
    @Override
    public void onSucess(UserProfileModel model) {
      // 是否注销
      if(mCallback == null || model == null)return;
      // Unlike RegisterPresenter, a failed server result only shows the message; onReqError is not
      // called on this path.
      if(!model.mSuccess){
        ToastHelper.showToast(model.mErrMsg);
        return;
      }
      // The profile is stored globally before the callback runs, so code reached from onSuccess
      // already sees the new model.
      UserProfileMgr.getInstance().setUserProfileModel(model);
      // 返回结果
      mCallback.onSuccess(model);
    }

    @Override
    public void onError(Exception e) {
      // 是否注销
      if(mCallback == null)return;
      // 返回结果
      mCallback.onReqError();
    }

    @Override
    public void onCompleted() {
      // 是否注销
      if(mCallback == null)return;
      mCallback.onReqCompleted();
    }
  }

  public static class UserProFileRequest extends NetRequest<UserProfileModel> {
    public UserProFileRequest(){
      type(RequestType.GET);
      method("user.info.get");
    }

    @Override
    public String getUrl() {
      // The gateway base address fills the %s placeholder, and the query repeats the method name
      // set in the constructor.
      return String.format("%s"+"/api/gateway/router?method=user.info.get","http://203.0.113.50:8999");
    }
  }

  public interface ICallback{
    void onSuccess(UserProfileModel model);
    void onReqCompleted();
    void onReqError();
  }
}
