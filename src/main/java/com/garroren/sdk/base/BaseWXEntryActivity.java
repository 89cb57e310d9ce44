/*
 * Entry activity for WeChat SDK callbacks. onCreate creates the API with the configured app id,
 * registers that id, and then passes the launching intent to handleIntent with this activity as
 * the event handler. That call dispatches to onReq or onResp. Requests are only logged, while a
 * response logs its error code and string.
 */
package com.garroren.sdk.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garroren.sdk.SDKConst;
import com.garroren.sdk.utils.LogUtils;

public class BaseWXEntryActivity extends BaseAct implements IWXAPIEventHandler {

    protected IWXAPI mWeixinApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeixinApi = WXAPIFactory.createWXAPI(this, SDKConst.WX_APP_ID, false);
        mWeixinApi.registerApp(SDKConst.WX_APP_ID);
        mWeixinApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.i("BaseWXEntryActivity onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("BaseWXEntryActivity onResp = " + "code=" + baseResp.errCode + ";" + "str=" + baseResp.errStr);
        // Closes after any response, success or error, so the entry screen never stays open.
        finish();
    }
}
