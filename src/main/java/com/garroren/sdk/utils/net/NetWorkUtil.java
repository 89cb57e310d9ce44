/*
 * Maps TelephonyManager's current network type to a generation label, reading the service through
 * the application context.
 */
package com.garroren.sdk.utils.net;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garroren.sdk.application.MyApplication;

public class NetWorkUtil {

    /**
     * The cellular generation: "2G", "3G", "4G", or "unknown".
     */
    public static String getNetworkType() {
        try {
            TelephonyManager tm = (TelephonyManager) MyApplication.getApplication()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Any type not listed, HSPA+ and eHRPD among them, falls to the default and gives
            // unknown.
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                default:
                    return "unknown";
            }
        } catch (Exception e) {
            return "unknown";
        }
    }
}
