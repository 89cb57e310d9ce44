/*
 * Builds the POST for logging in with a phone number and verification code through the gateway's
 * phone.code.login method. setTel and setCode write the "tel" and "code" body parameters and
 * return this so calls can be chained.
 */
package com.garroren.meixue.login.request;

import com.garroren.meixue.login.model.MessageLoginModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class MessageLoginRequest extends NetRequest<MessageLoginModel> {
  public MessageLoginRequest(){
    type(RequestType.POST);
    method("phone.code.login");
  }

  @Override
  public String getUrl() {
    return String.format("%s"+"/api/gateway/router?method=phone.code.login","http://203.0.113.50:8999");
  }

  public MessageLoginRequest setTel(String tel) {
    mBodyParams.put("tel", tel);
    return this;
  }

  public MessageLoginRequest setCode(String code) {
    mBodyParams.put("code", code);
    return this;
  }
}
