/*
 * Registration response; RegisterPresenter stores its "data" string in UserProfileMgr as the
 * session.
 */
package com.garroren.meixue.login.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class RegisterModel extends BaseModel {
  @SerializedName("data")
  public String mData;
}
