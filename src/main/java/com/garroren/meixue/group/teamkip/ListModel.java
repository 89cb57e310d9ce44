/*
 * Gson's SerializedName maps the page, count, has_more and data keys onto these fields;
 * ListPresenter reads has_more to allow load-more and passes the model to updateUI, which shows
 * the data rows.
 */
package com.garroren.meixue.group.teamkip;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.holder_model.TeamKipItemModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class ListModel extends BaseModel {
    @SerializedName("page")
    public String                 mPage;
    @SerializedName("count")
    public int                    mCount;
    @SerializedName("has_more")
    public boolean                mHasMore;
    @SerializedName("data")
    public List<TeamKipItemModel> mData;

}
