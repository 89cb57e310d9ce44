/*
 * GET request for one page of comments on an item, answered as a CommentListModel.
 */
package com.garroren.meixue.community.comment.request;

import com.garroren.meixue.community.comment.model.CommentListModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class CommentListRequest extends NetRequest<CommentListModel> {

    public CommentListRequest() {
        type(RequestType.GET);
    }

    @Override
    public String getUrl() {
        // Both query values are read back from mUrlParams here, so setPage and setId must be
        // called before the URL is built.
        return String.format("%s/api/gateway/router?method=comment.list&page=%s&id=%s", "http://203.0.113.10:8999", mUrlParams.get("page"), mUrlParams.get("id"));
    }

    public CommentListRequest setPage(int page) {
        mUrlParams.put("page", page);
        return this;
    }

    public CommentListRequest setId(int id) {
        mUrlParams.put("id", id);
        return this;
    }
}
