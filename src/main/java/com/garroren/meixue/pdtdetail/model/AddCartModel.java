/*
 * Gson model for an add-cart reply, mapping the JSON keys "data" and "message" onto two string
 * fields.
 */
package com.garroren.meixue.pdtdetail.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class AddCartModel extends BaseModel {
    @SerializedName("data")
    public String mData;
    @SerializedName("message")
    public String mMessage;

}
