/*
 * Response body for one page of messages, read by Gson through the SerializedName keys. has_more
 * says whether another page exists, page is the page number, and msg_list holds the rows.
 */
package com.garroren.meixue.message;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class MsgListModel extends BaseModel {

    @SerializedName("has_more")
    public boolean mHasMore;
    @SerializedName("page")
    public int mPage;

    @SerializedName("msg_list")
    public List<Item> mMsgList;

    public static class Item extends BaseItemModel {
        @SerializedName("id")
        public String mId;
        @SerializedName("title")
        public String mTitle;
        @SerializedName("msg")
        public String mMsg;
        @SerializedName("time")
        public int mTime;
        @SerializedName("time_desc")
        public String mTimeDesc;

        @Override
        public boolean isValidity() {
            // Every row counts as valid; no field is checked.
            return true;
        }
    }

}
