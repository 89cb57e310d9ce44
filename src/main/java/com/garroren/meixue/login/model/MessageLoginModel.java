/*
 * Phone-code login response: Gson maps the JSON "message" and "data" strings into mMessage and
 * mData.
 */
package com.garroren.meixue.login.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class MessageLoginModel extends BaseModel {
  @SerializedName("message")
  public String mMessage;
  @SerializedName("data")
  public String mData;
}
