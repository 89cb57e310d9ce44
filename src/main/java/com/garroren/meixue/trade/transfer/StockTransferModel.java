/*
 * Holds the server's reply to a transfer creation. Gson fills each field from the JSON key named
 * in its SerializedName, and TransferAct passes the object on as JSON.
 */
package com.garroren.meixue.trade.transfer;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class StockTransferModel extends BaseModel {

    @SerializedName("to_uid")
    public int mToUid;
    @SerializedName("transfer_id")
    public int mTransferId;
    @SerializedName("num")
    public int mNum;
    @SerializedName("stock")
    public double mStock;
    @SerializedName("sup_stock")
    public double mSupStock;
    @SerializedName("desc")
    public String mDesc;
    @SerializedName("message")
    public String mMessage;
}
