package com.garroren.sdk;

import android.content.Intent;
import android.net.Uri;

import com.garroren.sdk.application.MyApplication;

public class SysIntentUtil {

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getApplication().startActivity(intent);
    }
}
