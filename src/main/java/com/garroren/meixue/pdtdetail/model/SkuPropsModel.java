/*
 * Gson model for one SKU property name and its selectable values. mCurSelectedItem and isSelected
 * carry no @SerializedName and start as null and false, holding the user's selection.
 */
package com.garroren.meixue.pdtdetail.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class SkuPropsModel extends BaseModel {
    @SerializedName("name")
    public String mName;
    @SerializedName("data")
    public List<SkuValueModel> mData;

    public SkuValueModel mCurSelectedItem;

    public static class SkuValueModel {
        @SerializedName("name")
        public String mName;
        @SerializedName("id")
        public String mId;
        public boolean isSelected = false;
    }

}
