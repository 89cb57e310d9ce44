/*
 * Gson model adding to BaseModel a message string read from "message".
 */
package com.garroren.meixue.delivermgr.deliver.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class ConfirmDeliverModel extends BaseModel {
    @SerializedName("message")
    public String mMessage;
}
