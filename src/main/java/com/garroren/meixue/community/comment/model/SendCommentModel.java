/*
 * Gson-mapped reply to posting a comment: a message string and an integer data field.
 */
package com.garroren.meixue.community.comment.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class SendCommentModel extends BaseModel {

    @SerializedName("message")
    public String mMessage;
    @SerializedName("data")
    public int mData;
}
