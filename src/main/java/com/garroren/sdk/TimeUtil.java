/*
 * Formats a time in seconds as a Chinese "updated at" date and time string.
 */
package com.garroren.sdk;

import java.text.SimpleDateFormat;

public class TimeUtil {

    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分 更新");

    /** 秒 */
    public static String getCommunityTime(long time) {
        // Converts seconds to milliseconds, so 1 becomes 1000, before formatting in the default
        // time zone.
        time = time*1000;
        return sdf.format(time);
    }

}
