package com.garroren.sdk.http.okhttp;

import com.garroren.sdk.http.IHttpCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * One server request: its type, its absolute URL (query included) and its form body. HttpManager
 * sends it and answers its callback, parsing the body into T.
 */
public abstract class NetRequest<T> {

    public enum RequestType {
        GET, POST
    }

    protected Map<String, Object> mUrlParams = new HashMap<>();
    protected Map<String, Object> mBodyParams = new HashMap<>();

    private RequestType mType = RequestType.GET;
    private String mMethod;
    private IHttpCallback<T> mCallback;
    private volatile boolean mFinish;
    Call mCall;

    public abstract String getUrl();

    public void type(RequestType type) {
        mType = type;
    }

    public RequestType getType() {
        return mType;
    }

    /**
     * The gateway method's name, kept for reference: getUrl() carries it.
     */
    public void method(String method) {
        mMethod = method;
    }

    public NetRequest<T> addCallback(IHttpCallback<T> callback) {
        mCallback = callback;
        return this;
    }

    IHttpCallback<T> getCallback() {
        return mCallback;
    }

    /**
     * The type the answer is parsed into: T as the subclass gives it.
     */
    Type getModelType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public boolean isFinish() {
        return mFinish;
    }

    /**
     * Ends the request: it is cancelled, and no callback comes after this.
     */
    public void finish() {
        mFinish = true;
        mCallback = null;
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
