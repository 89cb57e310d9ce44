/*
 * One page of sale helper products as read from JSON, with the page number held as a string and a
 * flag telling whether more pages follow.
 */
package com.garroren.meixue.delivermgr.salehelper.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class SaleHelperListModel extends BaseModel
{
    @SerializedName("has_more")
    public boolean mHasMore;

    @SerializedName("page_size")
    public int mPageSize;

    @SerializedName("page")
    public String mPage;

    @SerializedName("products")
    public List<SaleHelperItemModel> mProducts;
}
