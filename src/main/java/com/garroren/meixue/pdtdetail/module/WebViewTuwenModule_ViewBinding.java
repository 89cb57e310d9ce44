/*
 * Fills WebViewTuwenModule's webview field from a source view and clears it again on unbind.
 */
package com.garroren.meixue.pdtdetail.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.view.PdtWebview;

public class WebViewTuwenModule_ViewBinding implements Unbinder {
  private WebViewTuwenModule target;

  @UiThread
  public WebViewTuwenModule_ViewBinding(WebViewTuwenModule target, View source) {
    this.target = target;

    // A required lookup: a missing view, or one of another type, fails binding here rather than
    // leaving the field null.
    target.mPdtWebview = Utils.findRequiredViewAsType(source, R.id.webview_pdt, "field 'mPdtWebview'", PdtWebview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewTuwenModule target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdtWebview = null;
  }
}
