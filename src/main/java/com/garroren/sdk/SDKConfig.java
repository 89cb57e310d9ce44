/*
 * Holds two mutable static strings, an app name and a package label.
 */
package com.garroren.sdk;

public class SDKConfig {

    public static String APP_Name = "meisu";
    public static String Package = "show";

}
