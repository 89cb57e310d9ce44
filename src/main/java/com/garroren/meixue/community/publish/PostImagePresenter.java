/*
 * Uploads the local images of a post one at a time as multipart form requests and reports each
 * image's progress back on the main thread. update(list) walks the list on a new background
 * thread, skips images already uploaded or whose compression yields no file, and enqueues one
 * asynchronous OkHttp call per remaining image. Each call gets its own OkHttpCallback, which posts
 * onReqStart, then onReqSuccess or onReqError, then onReqCompleted to the main-thread Handler.
 * destory() sets the stop flag, drops the callback and clears pending posts, so the loop stops at
 * its next check and later results are ignored.
 */
package com.garroren.meixue.community.publish;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.garroren.meixue.community.publish.model.ImageItemModel;
import com.garroren.sdk.base.BaseModel;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.utils.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostImagePresenter {

    /**
     * Built once when the class loads; every image upload posts to this same endpoint.
     */
    private static final String url = String.format("%s/api/img/post", "http://203.0.113.10:8999");

    /**
     * Null after destory; each callback path checks it before posting and again inside the posted
     * Runnable.
     */
    private ICallback mICallback;
    /**
     * Bound to the main looper so ICallback methods run on the UI thread even though OkHttp calls
     * back on its own threads.
     */
    private Handler mHandler;

    /**
     * Set by destory and read by the upload thread between images; it stops the loop but does not
     * cancel calls already enqueued.
     */
    private boolean isBreak = false;

    public PostImagePresenter(ICallback callback) {
        mICallback = callback;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * After this, update returns at once and every pending post on mHandler is removed, so no
     * callback reaches the old owner.
     */
    public void destory() {
        isBreak = true;
        mICallback = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The list is read on the worker thread with its size taken once, so it must not shrink while
     * the loop runs; with three models where the second has isUploadCompleted set, only the first
     * and third are compressed and sent.
     */
    public void update(final List<ImageItemModel> list) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isBreak) {
                    return;
                }
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (isBreak) {
                        return;
                    }
                    ImageItemModel model = list.get(i);
                    // Skipping finished items lets update be called again with the same list
                    // without re-sending images that already have a URL.
                    if (model.isUploadCompleted) {
                        continue;
                    }
                    // Compression runs synchronously on this worker thread, one image at a time.
                    File file = CompressorImage.compress(model.path);
                    // A missing image has nothing to send.
                    if (file == null) {
                        continue;
                    }
                    // Only enqueues the call; the loop does not wait for a response, so several
                    // uploads can be in flight at once.
                    update(model, file);
                }
            }
        }).start();
    }

    private void update(ImageItemModel model, File file) {
        OkHttpClient okHttpClient = HttpManager.getOkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody imgRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), imgRequestBody);
        }
        Request request = new
                Request.Builder()
                .url(url)
                .post(builder.build())
                .build();
        // Derives a client that keeps the shared client's settings but reads with a 200000 ms (200
        // second) timeout for this call only.
        OkHttpClient client = okHttpClient.newBuilder()
                .readTimeout(200000, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new OkHttpCallback(model));
    }

    /**
     * The constructor runs on the worker thread before enqueue, so its onReqStart post is queued
     * ahead of any result post; mItem is assigned inside that post, which sets it on the main
     * thread before a result Runnable reads it.
     */
    private class OkHttpCallback implements Callback {

        ImageItemModel mItem;

        public OkHttpCallback(final ImageItemModel item) {
            if (mICallback == null) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mItem = item;
                    // destory may have come after this was posted.
                    if (mICallback == null) {
                        return;
                    }
                    mICallback.onReqStart(mItem);
                }
            });
        }

        /**
         * Runs on an OkHttp thread; a network failure is reported as an error followed by
         * completion, in that order.
         */
        @Override
        public void onFailure(Call call, IOException e) {
            if (mICallback == null) {
                return;
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mICallback == null) {
                        return;
                    }
                    mICallback.onReqError(mItem);
                    mICallback.onReqCompleted(mItem);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (mICallback == null) {
                response.close();
                return;
            }
            // Reads the whole body here on the OkHttp thread, which also closes the response, so
            // only the string crosses to the main thread.
            final String body = response.body().string();
            //回调
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mICallback == null) {
                        return;
                    }
                    try {
                        // An empty body counts as a failed upload.
                        if (TextUtils.isEmpty(body)) {
                            mICallback.onReqError(mItem);
                            mICallback.onReqCompleted(mItem);
                            return;
                        }
                        // A body that does not parse throws and lands in the catch below, giving
                        // onReqError then onReqCompleted.
                        ImagePostModel model = JsonUtil.fromJson(body, new TypeToken<ImagePostModel>() {
                        }.getType());
                        mICallback.onReqSuccess(mItem, model);
                        mICallback.onReqCompleted(mItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mICallback.onReqError(mItem);
                        mICallback.onReqCompleted(mItem);
                    }
                }
            });
        }
    }

    /**
     * mData is read from the JSON "data" field and is what PublishImgAdapter.updateSuccess stores
     * as the image's URL.
     */
    public static class ImagePostModel extends BaseModel {

        @SerializedName("data")
        public String mData;
    }

    /**
     * Invoked on the main thread; for each image onReqStart comes first and onReqCompleted comes
     * last, after onReqSuccess or onReqError.
     */
    public interface ICallback {
        void onReqStart(ImageItemModel item);

        void onReqSuccess(ImageItemModel item, ImagePostModel result);

        void onReqCompleted(ImageItemModel item);

        void onReqError(ImageItemModel item);
    }
}
