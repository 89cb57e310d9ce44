/*
 * Reply to a transfer confirmation; message is the text shown as a toast on success.
 */
package com.garroren.meixue.trade.transfer_confirm;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class ConfirmModel extends BaseModel {

    @SerializedName("message")
    public String mMessage;
}
