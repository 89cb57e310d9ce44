/*
 * Parsed response of the community list: one page of posts under comms, plus the page size, the
 * page value and a has_more flag that says whether more pages exist.
 */
package com.garroren.meixue.community.home.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class CommunituListModel extends BaseModel{

    @SerializedName("comms")
    public List<CommsBean> mItems;

    @SerializedName("page_size")
    public int mPageSize;

    /**
     * Parsed as a string, while ListRequest sends the page as an int.
     */
    @SerializedName("page")
    public String mPage;

    @SerializedName("has_more")
    public boolean mHasMore;

    /**
     * One post: author uid, nick and avatar, text, comment count, creation time, image paths and
     * the follow state, which FollowPresenter compares with FollowRequest.TYPE_FOLLOWED.
     */
    public static class CommsBean extends BaseItemModel {

        @SerializedName("id")
        public int mId;

        @SerializedName("uid")
        public int mUid;

        @SerializedName("nick")
        public String mNick;

        @SerializedName("content")
        public String mContent;

        @SerializedName("comment_count")
        public int mCommentCount;

        @SerializedName("gmt_create")
        public long mGmtCreate;

        @SerializedName("img")
        public List<String> mImg;

        @SerializedName("avatar")
        public String mAvatar;

        /**
         * 0 未关注  1 已关注
         */
        @SerializedName("is_followed")
        public int mIsFollowed;

        /**
         * Every post is accepted, whatever its fields hold.
         */
        @Override
        public boolean isValidity() {
            return true;
        }
    }
}
