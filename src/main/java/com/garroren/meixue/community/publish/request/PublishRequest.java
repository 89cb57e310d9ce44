/*
 * Builds a POST request to the gateway's community add method, with content and image strings as
 * body fields; the setters return the request so calls can chain.
 */
package com.garroren.meixue.community.publish.request;

import com.garroren.meixue.community.publish.model.PublishModel;
import com.garroren.sdk.http.okhttp.NetRequest;

/**
 * 发布社区内容
 */
public class PublishRequest extends NetRequest<PublishModel> {

    public PublishRequest() {
        super();
        type(RequestType.POST);
    }

    @Override
    public String getUrl() {
        // The method query parameter selects which gateway handler receives the call.
        return String.format("%s/api/gateway/router?method=community.add", "http://203.0.113.10:8999");
    }

    public PublishRequest setContent(String content) {
        mBodyParams.put("content", content);
        return this;
    }

    public PublishRequest setImgs(String imgs) {
        mBodyParams.put("imgs", imgs);
        return this;
    }

}
