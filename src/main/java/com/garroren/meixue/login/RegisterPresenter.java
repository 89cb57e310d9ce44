/*
 * Sends one registration request at a time and reports its progress to an ICallback. getData
 * builds a RegisterRequest from the form values, attaches a Response and queues it with
 * HttpManager. Response calls onReqStart as soon as it is created. It then turns the network
 * result into onSuccess, onReqError or onReqCompleted, and on success it stores the returned
 * session.
 */
package com.garroren.meixue.login;

import com.garroren.meixue.login.model.RegisterModel;
import com.garroren.meixue.login.request.RegisterRequest;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.tools.ToastHelper;

public class RegisterPresenter {

  /**
   * Callbacks for the view; onReqStart is called first, when the request is set up.
   */
  interface ICallback{
    void onReqStart();
    void onSuccess(RegisterModel model);
    void onReqCompleted();
    void onReqError();
  }

  /**
   * The latest request, kept only to check whether it has finished before another is started.
   */
  private RegisterRequest mRequest;
  private ICallback mCallback;

  public RegisterPresenter(ICallback callback) {
    mCallback = callback;
  }

  /**
   * While a previous request is unfinished this call returns without doing anything, so a double
   * submit is dropped rather than queued.
   */
  public void getData(String phone, String pwd, String verify,String nick,String shareCode){
    // 判空
    if (mRequest != null && !mRequest.isFinish())return;
    // 初始化请求
    mRequest = new RegisterRequest()
        .setNick(nick)
        .setShareCode(shareCode)
        .setPwd(pwd)
        .setTel(phone)
        .setVerify(verify)
        ;
    // 数据回调
    mRequest.addCallback(new Response());
    // 添加网络请求
    HttpManager.addRequest(mRequest);
  }

  /**
   * Created inside getData before the request is queued, so onReqStart fires before any network
   * result can arrive.
   */
  private class Response implements IHttpCallback<RegisterModel> {

    Response() {
      if(mCallback != null) {
        mCallback.onReqStart();
      }
    }

    @Override
    public void onSucess(RegisterModel model) {
      // 是否注销
      if(mCallback == null || model == null)return;
      // 显示错误信息
      if(!model.mSuccess){
        // A server-side failure goes through onError, so the view gets onReqError just as for a
        // network error, and then the server's message is shown as a toast.
        onError(new RuntimeException());
        ToastHelper.showToast(model.mErrMsg);
        return;
      }
      // 设置登录用户信息
      UserProfileMgr.getInstance().setSession(model.mData);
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

}
