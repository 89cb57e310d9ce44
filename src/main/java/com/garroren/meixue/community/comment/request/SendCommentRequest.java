/*
 * POST request that adds a comment: the chained setters put the community id, parent id and
 * content into the body params, and the gateway URL stays fixed.
 */
package com.garroren.meixue.community.comment.request;

import com.garroren.meixue.community.comment.model.SendCommentModel;
import com.garroren.sdk.http.okhttp.NetRequest;

public class SendCommentRequest extends NetRequest<SendCommentModel> {

    public SendCommentRequest() {
        type(RequestType.POST);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=comment.add", "http://203.0.113.10:8999");
    }

    /**
     * Each setter returns this so calls chain; a setter that is not called puts nothing under its
     * key.
     */
    public SendCommentRequest setCommunityId(int communityId) {
        mBodyParams.put("community_id", communityId);
        return this;
    }

    public SendCommentRequest setParentId(int parentId) {
        mBodyParams.put("parent_id", parentId);
        return this;
    }

    public SendCommentRequest setContent(String content) {
        mBodyParams.put("content", content);
        return this;
    }
}
