/*
 * Holds the WeChat app id and a mutable session key name.
 */
package com.garroren.sdk;

public class SDKConst {

    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String SESSION_KEY = "login_success_session";

}
