/*
 * Team member entry whose five fields Gson fills from the member_id, name, avatar, level and desc
 * keys; it has no other state, and isValidity accepts every instance.
 */
package com.garroren.meixue.adapter.holder_model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;

public class TeamKipItemModel extends BaseItemModel {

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

    @Override
    public boolean isValidity() {
        return true;
    }
}
