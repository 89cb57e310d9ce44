/*
 * Builds the registration POST for the gateway's register method. It is filled by chained setters
 * that each write one body parameter and return this. RegisterPresenter sets all five fields in
 * one chain before queuing it.
 */
package com.garroren.meixue.login.request;

import com.garroren.meixue.login.model.RegisterModel;
import com.garroren.sdk.http.okhttp.NetRequest;
import com.garroren.sdk.utils.security.SecurityUtils;

public class RegisterRequest extends NetRequest<RegisterModel> {
  public RegisterRequest(){
    type(RequestType.POST);
    method("register");
  }

  @Override
  public String getUrl() {
    return String.format("%s"+"/api/gateway/router?method=register","http://203.0.113.50:8999");
  }

  public RegisterRequest setTel(String tel) {
    mBodyParams.put("tel", tel);
    return this;
  }

  /**
   * The password is encoded with SecurityUtils.encodeOfDesEcb first, so the raw value is not put
   * into the body.
   */
  public RegisterRequest setPwd(String pwd) {
    String pwdEncode = SecurityUtils.encodeOfDesEcb(pwd);
    mBodyParams.put("pwd", pwdEncode);
    return this;
  }

  public RegisterRequest setNick(String nick) {
    mBodyParams.put("nick", nick);
    return this;
  }

  /**
   * The verification code is sent under the key "code", not "verify".
   */
  public RegisterRequest setVerify(String verify) {
    mBodyParams.put("code", verify);
    return this;
  }

  /**
   * Sent under the key "share_code".
   */
  public RegisterRequest setShareCode(String shareCode) {
    mBodyParams.put("share_code", shareCode);
    return this;
  }


}
