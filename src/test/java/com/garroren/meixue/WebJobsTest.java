/*
 * Exercises the in-app web screen, its JavaScript bridge, the demo screen, WeChat sharing and its
 * entry screen, plus a few other screens. No page is rendered and no script runs, so web behaviour
 * is checked through Robolectric's ShadowWebView: the last loaded URL, history pushed by hand, and
 * the page client's link handling called directly. The bridge is reached as the object registered
 * under "WebViewJavascriptBridge" and is fed the JSON a page would post. WeChat is checked at the
 * intent level: the broadcast and request the SDK sends, then a hand-built reply passed back
 * through the SDK's channel.
 */
package com.garroren.meixue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garroren.meixue.address.AddressAddAct;
import com.garroren.meixue.address.AddressListPresenter;
import com.garroren.meixue.address.AddressMgrAct;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.login.InviteAct;
import com.garroren.meixue.login.LoginAct;
import com.garroren.meixue.ms.MsHomeFragment;
import com.garroren.meixue.pdtdetail.PdtDetailAct;
import com.garroren.meixue.setting.SettingAct;
import com.garroren.meixue.view.album.AlbumAct;
import com.garroren.meixue.webview.MyWebViewAct;
import com.garroren.meixue.webview.SimpleHybrid;
import com.garroren.meixue.wxapi.WXEntryActivity;
import com.garroren.meixue.zdemo.DemoAct;
import com.garroren.sdk.SDKConst;
import com.garroren.sdk.share.Share;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web jobs: web pages, the JS bridge, the demo screen, WeChat share and entry, the remaining screens. */
public class WebJobsTest extends JobTest {

    /**
     * Every web screen here is expected to hold a WebView with id webview.
     */
    private static ShadowWebView webOf(Activity act) {
        return shadowOf((WebView) act.findViewById(R.id.webview));
    }

    private static SimpleHybrid bridgeOf(MyWebViewAct web) {
        // The object the screen registered with the WebView under the bridge's name.
        return (SimpleHybrid) webOf(web).getJavascriptInterface("WebViewJavascriptBridge");
    }

    private static String title(Activity act) {
        return ((TextView) act.findViewById(R.id.tv_topbar_title)).getText().toString();
    }

    @Test
    public void webPageLoadsFromServerShowsTitleAndBacksThroughHistory() {
        // The settings screen is built on its own, without logging in.
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        setting.findViewById(R.id.view_about_company).performClick();
        MyWebViewAct web = next(setting, MyWebViewAct.class);
        String server = web.getString(R.string.server_url);
        // The about-company row loads a page from the configured server.
        assertEquals(server + "/html/company_introduction.html", webOf(web).getLastLoadedUrl());
        assertEquals("公司简介", title(web));
        WebView view = web.findViewById(R.id.webview);
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // A link followed in the page (the engine records each page loaded), then back: first a step
        // back in the page, then the screen closes.
        ShadowWebView engine = webOf(web);
        // The shadow keeps no history of its own, so the current page and then the page after the
        // link are pushed by hand.
        engine.pushEntryToHistory(engine.getLastLoadedUrl());
        // Calls the page client as the engine would for a tapped link; a link on the same server
        // loads in the view.
        engine.getWebViewClient().shouldOverrideUrlLoading(view, server + "/html/member_agreement.html");
        engine.pushEntryToHistory(engine.getLastLoadedUrl());
        // Back returns true when it steps back in the page history, leaving the screen open on the
        // first page.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(server + "/html/company_introduction.html", view.getUrl());
        assertFalse(web.isFinishing());
        // A link to another site opens in the browser, out of reach of the bridge.
        engine.getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page.html");
        assertEquals(server + "/html/member_agreement.html", engine.getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page.html", browser.getDataString());
        // The top bar's back button finishes the screen.
        web.findViewById(R.id.view_back).performClick();
        assertTrue(web.isFinishing());

        // An empty title is passed, yet the screen's top bar ends up with text.
        IntentUtil.jumpWebView(setting, "http://203.0.113.1:8999/html/certificate.html", "");
        assertFalse(title(next(setting, MyWebViewAct.class)).isEmpty());
    }

    @Test
    public void bridgeJumpDetailOpensThatProduct() {
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        setting.findViewById(R.id.view_about_company).performClick();
        MyWebViewAct web = next(setting, MyWebViewAct.class);
        // A jump_detail action with data.id 5 opens the product detail with extra iid 5, which
        // then loads that product from the server.
        bridgeOf(web).postMessage("{\"action\":\"jump_detail\",\"data\":{\"id\":5}}");
        PdtDetailAct detail = next(web, PdtDetailAct.class);
        assertEquals(5, detail.getIntent().getIntExtra("iid", 0));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("修护爽肤水"));
    }

    @Test
    public void bridgeIgnoresOtherActions() {
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        // The bridge is built on a plain activity; any action other than jump_detail starts
        // nothing.
        new SimpleHybrid(setting).postMessage("{\"action\":\"share\",\"data\":{\"id\":5}}");
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void demoScreenIsLoginGatedAndItsPageReachesTheBridge() throws Exception {
        HomeAct guest = Robolectric.buildActivity(HomeAct.class).setup().get();
        // As a guest, the shop tab's message button leads to the login screen.
        shopMessageButton(guest).performClick();
        next(guest, LoginAct.class);

        HomeAct home = login();
        shopMessageButton(home).performClick();
        DemoAct demo = next(home, DemoAct.class);
        demo.findViewById(R.id.tv_demo_web_hybrid).performClick();
        MyWebViewAct web = next(demo, MyWebViewAct.class);
        String url = webOf(web).getLastLoadedUrl();
        // The demo's hybrid row opens a page bundled in the app's assets.
        assertEquals("file:///android_asset/web_hybrid_demo.html", url);

        // No JavaScript runs here: hand the bridge what the page's button posts.
        String page;
        // Strips the asset URL prefix to get the asset path.
        try (InputStream in = web.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // With \A as delimiter the scanner reads the whole stream as one token.
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Captures the argument of JSON.stringify in the page's postMessage call, the object
        // literal it would send, and passes it to the bridge as-is.
        Matcher posted = Pattern.compile("WebViewJavascriptBridge\\.postMessage\\(JSON\\.stringify\\((.*)\\)\\);").matcher(page);
        assertTrue(posted.find());
        bridgeOf(web).postMessage(posted.group(1));
        // The demo page's message asks for product 1.
        assertEquals(1, next(web, PdtDetailAct.class).getIntent().getIntExtra("iid", 0));
    }

    private static View shopMessageButton(HomeAct home) {
        return home.getSupportFragmentManager().findFragmentByTag(MsHomeFragment.class.getName())
                .getView().findViewById(R.id.view_newmsg_wrapper);
    }

    @Test
    public void wechatShareSendsMomentsRequestAndResponseClosesEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // Shares to WeChat Moments using the application context.
        Share.shareWLine(app);

        // The SDK registers the app and sends the request to WeChat's entry screen under the app's id.
        Intent register = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(ConstantsAPI.ACTION_HANDLE_APP_REGISTER, register.getAction());
        assertEquals("weixin://registerapp?appid=" + SDKConst.WX_APP_ID, register.getStringExtra("_mmessage_content"));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("weixin://sendreq?appid=" + SDKConst.WX_APP_ID, sent.getStringExtra("_mmessage_content"));
        // Rebuilds the request from the intent's extras to read its scene, texts and thumbnail.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("title", req.message.title);
        assertEquals("desc", req.message.description);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        Bitmap icon = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_launcher);
        // The thumbnail is compared with the launcher icon by size only.
        assertEquals(icon.getWidth() + "x" + icon.getHeight(), thumb.getWidth() + "x" + thumb.getHeight());

        // WeChat answers through the SDK's channel to the app's wxapi.WXEntryActivity.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // Error code −2 is the response the entry screen is expected to log; the transaction is
        // copied from the request so the reply matches it.
        resp.errCode = -2;
        resp.transaction = req.transaction;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        // The channel starts an activity addressed to the app's WXEntryActivity.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // The entry screen finishes itself after handling the reply and logs its code under the
        // tag meixue.
        assertTrue(entry.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("meixue").stream().anyMatch(l -> l.msg.contains("onResp = code=-2")));
    }

    @Test
    public void remainingScreensOpen() {
        InviteAct invite = Robolectric.buildActivity(InviteAct.class).setup().get();
        // The invite screen shows only this text, trailing space included.
        assertEquals("邀请好友 ", texts(invite.getWindow().getDecorView()));
        IntentUtil.jumpAddressMgr(invite);
        assertEquals("收货地址管理", title(next(invite, AddressMgrAct.class)));
        IntentUtil.jumpAddressAdd(invite);
        assertFalse(next(invite, AddressAddAct.class).isFinishing());
        assertFalse(Robolectric.buildActivity(AlbumAct.class).setup().get().isFinishing());

        // The address list's request failing reaches its caller.
        server.stop();
        List<String> calls = new ArrayList<>();
        new AddressListPresenter(recorder(AddressListPresenter.ICallback.class, calls)).getData();
        waitFor(() -> calls.contains("reqCompleted"));
        assertEquals(Arrays.asList("onReqError", "reqCompleted"), calls);
    }
}
