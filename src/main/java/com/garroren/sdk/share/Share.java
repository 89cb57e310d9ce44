/*
 * Posts a web page card with a title, a description and a launcher-icon thumbnail to the WeChat
 * timeline through the WeChat OpenSDK. A single static IWXAPI is created on first use with the
 * application context and registered under SDKConst.WX_APP_ID, and later shares reuse it.
 */
package com.garroren.sdk.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garroren.sdk.R;
import com.garroren.sdk.SDKConst;
import com.garroren.sdk.application.MyApplication;

public class Share {

    static IWXAPI weixinApiNew;

    static void createNewWxApi() {
        if (weixinApiNew==null) {
            weixinApiNew = WXAPIFactory.createWXAPI(MyApplication.getApplication(),
                    SDKConst.WX_APP_ID, false);

            weixinApiNew.registerApp(SDKConst.WX_APP_ID);
        }
    }

    public static void shareWLine(Context context) {
        createNewWxApi();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "www.baidu.com";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "title";
        msg.description = "desc";
        Bitmap thumb = BitmapFactory.decodeResource(MyApplication.getApplication().getResources(), R.drawable.ic_launcher);

        // Passing true recycles the decoded icon once its JPEG bytes have been taken.
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id, so that a
        // response can be matched to it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // 向微信发送请求
        weixinApiNew.sendReq(req);
    }
}
