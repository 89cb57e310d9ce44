/*
 * Holds one page of members parsed from JSON, with each field mapped to its JSON key by the Gson
 * annotation; mHasMore decides whether the presenter allows another page.
 */
package com.garroren.meixue.group.selectmember;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.holder_model.MemberItemModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class MemberListModel extends BaseModel{

    @SerializedName("data")
    public List<MemberItemModel> mData;
    @SerializedName("page")
    public String mPage;
    @SerializedName("has_more")
    public boolean mHasMore;
    @SerializedName("count")
    public int mCount;
}
