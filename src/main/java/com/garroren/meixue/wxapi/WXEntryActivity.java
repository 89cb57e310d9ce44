/*
 * Handles WeChat SDK entry callbacks through the base entry activity, while onReq ignores every
 * incoming request.
 */
package com.garroren.meixue.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.garroren.sdk.base.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {

    private static final String TYPE_OPEN = "open";

    @Override
    public void onReq(BaseReq req) {
    }

}
