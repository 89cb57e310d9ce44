/*
 * Gson fills both fields from the products and has_more keys when HttpManager parses a
 * MsHomeRequest answer into this model.
 */
package com.garroren.meixue.ms.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.holder_model.ProductModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

/**
 * One page of the home product grid.
 */
public class MsHomeListModel extends BaseModel {

    @SerializedName("products")
    public List<ProductModel> mProductList;

    @SerializedName("has_more")
    public boolean mHasMore;
}
