package com.garroren.sdk.http;

/**
 * HTTP回调接口
 */
public interface IHttpCallback<T> {


    /**
     * Http请求成功
     *
     * @param data
     */
    void onSucess(T data);


    /**
     * 出错回调方法
     *
     * @param exception :
     */
    void onError(Exception exception);

    /**
     * 请求完成
     */
    void onCompleted();


}
