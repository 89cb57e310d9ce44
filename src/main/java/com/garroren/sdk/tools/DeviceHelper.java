/*
 * Gathers device and app facts from Build, the PackageManager, system settings and helper
 * utilities. getClientInfo combines several of them, including the id from getUniqueID and a
 * network label, into one JSON string. The other methods each answer a single question, such as
 * low-memory class, debuggable build, app version, the Samsung API 21 to 22 range or MIUI.
 */
package com.garroren.sdk.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.garroren.sdk.SDKConfig;
import com.garroren.sdk.application.MyApplication;
import com.garroren.sdk.utils.CommandUtil;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.LogUtils;
import com.garroren.sdk.utils.net.NetUtils;
import com.garroren.sdk.utils.net.NetWorkUtil;
import com.garroren.sdk.utils.security.SecurityUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.openudid.OpenUDID_manager;

public class DeviceHelper {

    private final static String CHANNEL_KEY = "channel";
    private final static String VERSION_CODE_KEY = "app_version_code";

    private static String channel;

    /**
     * Checks if is low machine.
     *
     * @return true, if is low machine
     */
    public static boolean isLowMachine() {

        // Any release below Android 4.4 (API 19) counts as low-end, whatever its memory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        long maxMemory = Runtime.getRuntime().maxMemory();
        // 128 MiB is 134,217,728 bytes. A heap cap of that size or less counts as low-end, so a
        // 192 MiB cap counts as not low.
        long limit = 128 * 1024 * 1024;

        if (maxMemory <= limit) {
            return true;
        }
        return false;
    }

    /**
     * Gets the client info.
     *
     * @param isDetailedNet the is detailed net
     * @return the client info
     */
    public static String getClientInfo(boolean isDetailedNet) {
        // ConcurrentHashMap throws NullPointerException on a null value, so every helper that
        // feeds this map must return a non-null value.
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();
        data.put("os", getOS(MyApplication.getApplication()));
        data.put("model", getModel(MyApplication.getApplication()));
        int width = CommonUtil.getWidth(MyApplication.getApplication());
        int height = CommonUtil.getHeight(MyApplication.getApplication());
        // Formats the screen size as width x height, for example 1080x1920.
        data.put("screen", String.format("%dx%d", width, height));
        // Build.MODEL feeds both model and dn; dn falls back to Android only when the model is
        // empty.
        String deviceName = getModel(MyApplication.getApplication());
        if (!TextUtils.isEmpty(deviceName)) {
            data.put("dn", deviceName);
        } else {
            data.put("dn", "Android");
        }
        data.put("package", SDKConfig.Package);
        data.put("app_name", SDKConfig.APP_Name);
        data.put("version", getVersionName(MyApplication.getApplication()));
        data.put("platform", "Android");
        data.put("udid", getDeviceId(MyApplication.getApplication()));
        // The type code maps 0 to No Connection, 1 to WiFi and any other value to a cellular
        // label. With isDetailedNet set, NetWorkUtil spells that label out; otherwise it is plain
        // Cellular.
        int netWork = NetUtils.checkNetworkType(MyApplication.getApplication(), true);
        if (netWork == 0) {
            data.put("network", "No Connection");
        } else if (netWork == 1) {
            data.put("network", "WiFi");
        } else {
            if (isDetailedNet) {
                data.put("network", NetWorkUtil.getNetworkType());
            } else {
                data.put("network", "Cellular");
            }
        }
        data.put("bd", "");
        data.put("abd", "");

        return JsonUtil.toJson(data);
    }


    /**
     * Gets the device id.
     *
     * @param context the context
     * @return the device id
     */
    public static String getDeviceId(Context context) {
        //用openudid
        return getUniqueID(context);
    }


    /**
     * 获取唯一标识符与IMEI
     *
     * @param context the context
     * @return the unique id
     */
    @SuppressLint("MissingPermission")
    private static String getUniqueID(Context context) {

        // 先取openudid，取不到用imei+androidid生成一个尽量唯一的id
        if (OpenUDID_manager.isInitialized()) {
            // The OpenUDID value is used whenever that library reports itself initialized.
            return OpenUDID_manager.getOpenUDID();
        }

        Log.e("dev_tag", "OpenUDID is not ready, so sync it");
        // sync is tried once and the state is checked right after. If OpenUDID is still not ready,
        // the code falls through to the id built from the IMEI and the Android ID.
        OpenUDID_manager.sync(context);
        if (OpenUDID_manager.isInitialized()) {
            return OpenUDID_manager.getOpenUDID();
        }


        LogUtils.e("dev_tag", "OpenUDID is not ready, so return older id");


        // These default strings are kept when a source throws or returns null, so the
        // concatenation below never contains null.
        String imei = "NoTelephonyId";
        String androidId = "NoAndroidId";
        try {
            imei = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei == null) {
                imei = "NoTelephonyId";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            androidId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) {
                androidId = "NoAndroidId";
            }
        } catch (Exception e) {
        }

        try {
            // The id is the MD5 of the IMEI plus the Android ID. When both sources fail, every
            // such device hashes the same 24-character string, NoTelephonyIdNoAndroidId.
            return SecurityUtils.md5(imei + androidId);
        } catch (Exception e) {
            // If hashing throws, the raw concatenation is returned, cut to its first 32 characters
            // when it is longer.
            if ((imei + androidId).length() > 32) {
                return (imei + androidId).substring(0, 32);
            }
            return (imei + androidId);
        }
    }

    /**
     * Checks if is debug build type.
     *
     * @return true, if is debug build type
     */
    public static boolean isDebugBuildType() {
        // Returns true when the installed package carries the debuggable flag, which debug builds
        // set.
        return ((MyApplication.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Gets the model.
     *
     * @param context the context
     * @return the model
     */
    public static String getModel(Context context) {
        return Build.MODEL;
    }

    /**
     * Gets the os.
     *
     * @param context the context
     * @return the os
     */
    public static String getOS(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * Gets the version name.
     *
     * @param context the context
     * @return the version name
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // unknown is returned only when the package lookup throws; a null versionName passes
            // through unchanged.
            return packageInfo.versionName;
        } catch (Exception e) {
        }
        return "unknown";
    }

    /**
     * Gets the version code.
     *
     * @param context the context
     * @return the version code
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
        }
        // 0 signals that the package lookup failed.
        return 0;
    }

    /**
     * Packs the first three dot-separated parts as major*1000 + minor*100 + patch, so 2.3.15 gives
     * 2000 + 300 + 15 = 2315. Extra parts are ignored. The results keep their order only while
     * minor stays below 10 and patch stays below 100.
     */
    public static int getVersionNameInt(Context context) {
        String versionName = getVersionName(context);
        if (TextUtils.isEmpty(versionName)) {
            return 0;
        }
        String[] vs = versionName.split("\\.");
        int version = 0;
        if (vs.length > 0) {
            version += CommonUtil.toInt(vs[0]) * 1000;
        }

        if (vs.length > 1) {
            version += CommonUtil.toInt(vs[1]) * 100;
        }

        if (vs.length > 2) {
            version += CommonUtil.toInt(vs[2]);
        }
        return version;
    }


    /**
     * Matches Samsung devices on API 21 or 22, that is Android 5.0 and 5.1.
     */
    public static boolean isBrokenSamsungDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isBetweenAndroidVersions(
                Build.VERSION_CODES.LOLLIPOP,
                Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    public static boolean isBetweenAndroidVersions(
            int minSdk, int maxSdk) {
        // Both bounds are inclusive.
        return Build.VERSION.SDK_INT >= minSdk
                && Build.VERSION.SDK_INT <= maxSdk;
    }

    /**
     * 检测是否为MIUI系统
     */
    public static boolean isMIUIOS() {
        // Runs getprop for the MIUI version property. The result is true only when the command
        // yields at least one line and the first line is non-empty.
        List<String> result = CommandUtil.execute("getprop ro.miui.ui.version.name");
        return result != null && result.size() > 0 && !TextUtils.isEmpty(result.get(0));
    }
}
