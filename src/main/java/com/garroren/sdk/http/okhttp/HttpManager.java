/*
 * Turns each NetRequest into an OkHttp call from its URL, adding a form body for POST, enqueues
 * it, and posts the outcome to the main thread through deliver. An interceptor on the lazily built
 * client moves each URL to the configured server and adds the session and client_info. Because
 * deliver finishes the request before calling back, a request finished earlier, or answered twice,
 * reaches its callback at most once.
 */
package com.garroren.sdk.http.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garroren.sdk.R;
import com.garroren.sdk.application.MyApplication;
import com.garroren.sdk.http.ErrorTipException;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.Utils;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.tools.DeviceHelper;
import com.garroren.sdk.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends NetRequests on one shared OkHttp client and answers their callbacks on the main thread:
 * onSucess for a 2xx JSON answer, onError otherwise, then always onCompleted.
 */
public class HttpManager {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Built on first use; getOkHttpClient is synchronized, so concurrent first calls share one
     * client.
     */
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Every request goes to the configured server and carries the session.
                    HttpUrl.Builder url = HttpUrl.get(toServerUrl(chain.request().url().toString())).newBuilder();
                    // The session is read per request, so a new login or a logout applies to the
                    // next call; an empty session adds no parameter.
                    String session = UserProfileMgr.getInstance().getSession();
                    if (!TextUtils.isEmpty(session)) {
                        // setQueryParameter replaces any session value the URL already carried.
                        url.setQueryParameter("session", session);
                    }
                    return chain.proceed(chain.request().newBuilder().url(url.build())
                            .header("client_info", DeviceHelper.getClientInfo(true)).build());
                }
            }).build();
        }
        return sClient;
    }

    /**
     * A URL of the fixed 203.0.113.x hosts in the code, moved to the server that the
     * server_url setting names; any other URL as it is.
     */
    public static String toServerUrl(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparsable URL, or one with any other host, is returned unchanged.
        if (httpUrl == null || !httpUrl.host().startsWith("203.0.113.")) {
            return url;
        }
        String base = MyApplication.getApplication().getString(R.string.server_url);
        return base + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    public static <T> void addRequest(final NetRequest<T> request) {
        try {
            // getUrl runs inside the try, so a subclass that throws or gives a bad URL reaches its
            // callback as onError instead of throwing to the caller.
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            if (request.getType() == NetRequest.RequestType.POST) {
                // Only POST sends mBodyParams; a GET carries nothing but its URL.
                builder.post(RequestBody.create(FORM, Utils.getParams(request.mBodyParams, null)));
            }
            // Kept so that finish can cancel the call.
            request.mCall = getOkHttpClient().newCall(builder.build());
        } catch (Exception e) {
            deliver(request, null, e);
            return;
        }
        // OkHttp runs these on its own thread, so each outcome goes through deliver to the main
        // thread.
        request.mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(request, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any failure from here on, including a null body, is caught below and
                    // delivered as an error.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        ErrorTipException error = new ErrorTipException("HTTP " + response.code());
                        error.mResposeCode = response.code();
                        throw error;
                    }
                    // getModelType gives the subclass's T, for example MsHomeListModel for
                    // MsHomeRequest.
                    T model = JsonUtil.fromJson(body, request.getModelType());
                    // fromJson returns null for empty or unparsable text, so such a body fails
                    // here.
                    if (model == null) {
                        throw new ErrorTipException("bad answer: " + body);
                    }
                    deliver(request, model, null);
                } catch (Exception e) {
                    deliver(request, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(final NetRequest<T> request, final T model, final Exception error) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Taken before finish, because finish clears the callback.
                IHttpCallback<T> callback = request.getCallback();
                // A request finished already, by its owner or by an earlier delivery, gets no
                // callback.
                if (request.isFinish()) {
                    return;
                }
                request.finish();
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSucess(model);
                } else {
                    callback.onError(error);
                }
                callback.onCompleted();
            }
        });
    }
}
