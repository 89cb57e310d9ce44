/*
 * Member record whose five fields Gson fills from the member_id, name, avatar, level and desc
 * keys, plus a local checked flag that no JSON key maps to.
 */
package com.garroren.meixue.adapter.holder_model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class MemberItemModel extends BaseItemModel {

    @SerializedName("member_id")
    public int mMemberId;
    @SerializedName("name")
    public String mName;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("level")
    public String mLevel;
    @SerializedName("desc")
    public String mDesc;
    /**
     * Starts false and changes only through setCheck.
     */
    private boolean mIsCheck;

    public boolean isCheck() {
        return mIsCheck;
    }

    public void setCheck(boolean check) {
        mIsCheck = check;
    }

    @Override
    public boolean isValidity() {
        return false;
    }
}
