/*
 * Builds the password-login POST for the gateway's login method. Setters write into the inherited
 * body parameters and return this so calls can be chained. The phone goes under "tel", and the
 * password is encoded with SecurityUtils.encodeOfDesEcb before it is stored under "pwd".
 */
package com.garroren.meixue.login.request;

import com.garroren.meixue.login.model.LoginModel;
import com.garroren.sdk.http.okhttp.NetRequest;
import com.garroren.sdk.utils.security.SecurityUtils;

public class LoginRequest extends NetRequest<LoginModel> {
  public LoginRequest(){
    type(RequestType.POST);
    method("login");
  }

  @Override
  public String getUrl() {
    return String.format("%s"+"/api/gateway/router?method=login","http://203.0.113.50:8999");
  }

  public LoginRequest setUsn(String phone) {
    mBodyParams.put("tel", phone);
    return this;
  }

  public LoginRequest setPwd(String pwd) {
    String pwdEncode = SecurityUtils.encodeOfDesEcb(pwd);
    mBodyParams.put("pwd", pwdEncode);
    return this;
  }
}
