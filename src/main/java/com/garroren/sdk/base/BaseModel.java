/*
 * Gson-mapped response status: a success flag that defaults to true, an error code and an error
 * message.
 */
package com.garroren.sdk.base;

import com.google.gson.annotations.SerializedName;

public class BaseModel {

    @SerializedName("success")
    public boolean mSuccess = true;
    @SerializedName("err_code")
    public int mErrCode;
    @SerializedName("err_msg")
    public String mErrMsg;


}
