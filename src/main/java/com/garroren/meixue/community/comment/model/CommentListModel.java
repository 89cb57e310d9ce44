/*
 * Gson-mapped shape of one page of a comment listing: a has-more flag, page size, page marker and
 * the comments themselves, each carrying its text, creation time, author avatar, nick and user id,
 * and its follow and comment counts.
 */
package com.garroren.meixue.community.comment.model;

import com.google.gson.annotations.SerializedName;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.sdk.base.BaseModel;

import java.util.List;

public class CommentListModel extends BaseModel {

    @SerializedName("has_more")
    public boolean mHasMore;
    @SerializedName("page_size")
    public int mPageSize;
    @SerializedName("page")
    public String mPage;
    @SerializedName("comms")
    public List<CommsBean> mComms;

    public static class CommsBean extends BaseItemModel{

        @SerializedName("id")
        public int mId;
        @SerializedName("content")
        public String mContent;
        @SerializedName("gmt_create")
        public String mGmtCreate;
        @SerializedName("avatar")
        public String mAvatar;
        @SerializedName("nick")
        public String mNick;
        @SerializedName("uid")
        public int mUid;
        @SerializedName("follow_count")
        public int mFollowCount;
        @SerializedName("comment_count")
        public int mCommentCount;
        @SerializedName("time_desc")
        public String mTimeDesc;

        /**
         * Returning true unconditionally lets every parsed comment pass any validity check that
         * BaseItemModel users apply.
         */
        @Override
        public boolean isValidity() {
            return true;
        }
    }
}
