/*
 * Parsed reply of the code-sending request, adding the server's message text.
 */
package com.garroren.meixue.verify;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class VerifyMsgModel extends BaseModel {
	@SerializedName("message")
	public String mMessage;
}
