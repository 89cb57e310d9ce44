/*
 * Shows a web page inside a WebView, with a top bar title and a progress bar. The URL and title
 * come from the launching intent, or from saved state after recreation, and onSaveInstanceState
 * writes them back under the same keys. initView sets up the browser clients and settings and
 * registers a JavaScript bridge before the first load. A WebViewClient decides which links stay in
 * the WebView, and a WebChromeClient drives the progress bar and shows native alerts. Both the
 * back button in the top bar and the hardware back key step through the web history before they
 * close the activity.
 */
package com.garroren.meixue.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.utils.StatusBarUtil;

public class MyWebViewAct extends BaseAct {

    /**
     * The same key is used for the intent extra and for the saved-state bundle, so initData can
     * read either source.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    /**
     * The global name under which page scripts see the SimpleHybrid object.
     */
    public static final String JS_INVOKE_NAME = "WebViewJavascriptBridge";
    private String mTitle;
    private String mUrl;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;

    @BindView(R.id.view_back)
    View mViewBack;

    @BindView(R.id.webview_progressBar)
    ProgressBar mBar;

    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0,false);
        setContentView(R.layout.meisu_webview_act);
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initView();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(),this);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity's own teardown.
        mWebView.destroy();
        super.onDestroy();
    }

    private void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated activity reopens the original URL even
        // when it was started with other extras.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString(EXTRA_URL);
            mTitle = savedInstanceState.getString(EXTRA_TITLE);
        } else {
            mUrl = getIntent().getStringExtra(EXTRA_URL);
            mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        }

        // A null or empty title falls back to a fixed default.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "氧气美学";
        }
    }

    private void initView() {
        mTvTite.setText(mTitle);
        // The clients and settings are applied before loadUrl so that the first page already uses
        // them.
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());

        WebSettings wSet = mWebView.getSettings();
        wSet.setBuiltInZoomControls(false);
        wSet.setSupportZoom(false);
        wSet.setAllowFileAccess(true);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setDefaultTextEncodingName("utf-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        // Every load goes to the network and ignores cached copies.
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wSet.setNeedInitialFocus(true);
        // The bridge is added before loading so scripts on the first page can call it.
        mWebView.addJavascriptInterface(new SimpleHybrid(this), JS_INVOKE_NAME);
        mWebView.loadUrl(HttpManager.toServerUrl(mUrl));
    }

    @OnClick(R.id.view_back)
    void backClick() {
        // Goes back one page while history exists, and finishes the activity on the first page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This stores mUrl, which stays the starting URL, so a recreated activity starts again
        // from the first page.
        outState.putString(EXTRA_URL, mUrl);
        outState.putString(EXTRA_TITLE, mTitle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, and back with no history left, fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the first page's site loads here, where the bridge is; other sites open in the browser.
            if (TextUtils.equals(Uri.parse(HttpManager.toServerUrl(url)).getAuthority(), Uri.parse(HttpManager.toServerUrl(mUrl)).getAuthority())) {
                // In both branches the method returns true, so the WebView never loads a URL by
                // itself: same-site links load here through loadUrl and all others go to an
                // external viewer.
                view.loadUrl(url);
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown at the start of each page load and hidden in onPageFinished.
            mBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
            // The dialog has one confirm button with no listener and cannot be dismissed by
            // tapping outside it.
            build.setMessage(message).setPositiveButton("确定",null);
            build.setCancelable(false);
            build.create().show();
            // The result is confirmed at once, not when the button is pressed, so the page script
            // goes on without waiting for the user.
            result.confirm();
            // Returning true tells the WebView the alert is handled, so it does not show its own.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the default maximum of a ProgressBar.
            mBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

    }

}
