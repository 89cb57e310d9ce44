/*
 * Holds the user profile fields that Gson maps from the JSON keys in each SerializedName.
 * UserProfileMgr stores an instance as JSON in preferences and reads it back, so the key, not the
 * field name, decides which value fills a field. Renaming a field keeps stored data readable, but
 * changing a key does not.
 */
package com.garroren.sdk.profile;

import com.google.gson.annotations.SerializedName;
import com.garroren.sdk.base.BaseModel;

public class UserProfileModel extends BaseModel {

    @SerializedName("uid")
    public String mUid;
    @SerializedName("avatar")
    public String mAvatar;
    @SerializedName("nick")
    public String mNick;
    @SerializedName("level")
    public String mLevel;
    @SerializedName("level_name")
    public String mLevelName;
    @SerializedName("gmt_create")
    public String mGmtCreate;
    @SerializedName("share_code")
    public String mShareCode;
    @SerializedName("tel_num")
    public String mTelNum;
    @SerializedName("parent_id")
    public String mParentId;
    @SerializedName("parent_nick")
    public String mParentNick;

    @SerializedName("my_follow_count")
    public int mMyFork;
    @SerializedName("reward_stock")
    public double mRewardStock; //累计
    @SerializedName("stock")
    public double mStock; //库存
}
