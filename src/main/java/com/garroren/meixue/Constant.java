/*
 * Collects static constants shared across the app: indices for the three home tabs, a default
 * title string, addresses of several HTML pages on one server, and a page size of 10.
 */
package com.garroren.meixue;

public class Constant {
    //首页tab
    public  static final int HOME_TAB_MS = 0;
    public  static final int HOME_TAB_COMMUNITY = 1;
    public  static final int HOME_TAB_MINE = 2;

    public  static final String DEF_TITLE = "示例商城";

    public static final String COMPANY_JIANJIE = "http://203.0.113.10:8999/html/company_introduction.html";

    public static final String REGISTER_URL ="http://203.0.113.10:8999/html/member_meisu_agreement.html";
    public static final String EMPOWER="http://203.0.113.10:8999/html/certificate.html?method=authority";
    public static final String FORM_URL="http://203.0.113.10:8999/html/community_agreement.html";

    //页面大小
    public static final int PAGE_SIZE=10;
}
