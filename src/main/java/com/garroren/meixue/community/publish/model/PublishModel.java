/*
 * Publish response: Gson maps the JSON "message" and "data" fields onto a string and an int,
 * alongside BaseModel's own fields.
 */
package com.garroren.meixue.community.publish.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class PublishModel extends BaseModel {

    @SerializedName("message")
    public String mMessage;

    @SerializedName("data")
    public int mData;


}
