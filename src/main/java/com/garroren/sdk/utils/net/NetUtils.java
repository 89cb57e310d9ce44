/*
 * Classifies the active connection as none, Wi-Fi or another network.
 */
package com.garroren.sdk.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * 0 when there is no connection, 1 for Wi-Fi, 2 for any other (cellular) network.
     */
    public static int checkNetworkType(Context context, boolean detailed) {
        // A missing connectivity service counts as no connection.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that is present but not connected also gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any type other than Wi-Fi gives 2, Ethernet included.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
