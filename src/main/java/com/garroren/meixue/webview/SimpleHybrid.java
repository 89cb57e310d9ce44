/*
 * Receives messages from page JavaScript through postMessage and turns one action into native
 * navigation. Each message is a JSON object whose "action" picks what to do; only the
 * product-detail jump is handled and every other action is ignored.
 */
package com.garroren.meixue.webview;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garroren.meixue.IntentUtil;

public class SimpleHybrid {

    public static final String HYBRID_KEY_ACTION = "action";
    public static final String HYBRID_KEY_DATA = "data";
    public static final String HYBRID_KEY_ID = "id";
    /** 跳转到商品详情页 */
    public static final String HYBRID_ACTION_JUMP_DETAIL = "jump_detail";

    private Context mContext;
    public SimpleHybrid(Context context) {
        mContext = context;
    }

    @JavascriptInterface
    public void postMessage(String post) {
        // Called from page script. The text must parse as a JSON object, for example
        // {"action":"jump_detail","data":{"id":12}}, which opens the detail screen for id 12.
        JsonObject message = new JsonParser().parse(post).getAsJsonObject();

        String action = message.get(HYBRID_KEY_ACTION).getAsString();
        if (!TextUtils.equals(action,HYBRID_ACTION_JUMP_DETAIL)) {
            return;
        }

        JsonObject jsonData = message.getAsJsonObject(HYBRID_KEY_DATA);
        int id = jsonData.get(HYBRID_KEY_ID).getAsInt();
        // The context given to the constructor must be a FragmentActivity, or this cast throws.
        IntentUtil.jumpPdtDetail((FragmentActivity)mContext,id);
    }

}
