/*
 * Opens the bundled hybrid demo HTML page in the web view screen, with "hybrid_demo" as its title.
 */
package com.garroren.meixue.zdemo;

import android.support.v4.app.FragmentActivity;

import com.garroren.meixue.IntentUtil;

public class JumpDemoUtil {

    public static void jumpHybridDemo(FragmentActivity hostAct) {
        IntentUtil.jumpWebView(hostAct, "file:///android_asset/web_hybrid_demo.html","hybrid_demo");
    }

}
