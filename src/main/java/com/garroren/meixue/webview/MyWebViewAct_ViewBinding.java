/*
 * Binds the web activity's views by id and wires the back view's click to backClick. The
 * constructor looks up each required view in the source view and assigns the activity's fields.
 * unbind clears those fields and the listener, and may run only once.
 */
package com.garroren.meixue.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class MyWebViewAct_ViewBinding implements Unbinder {
  private MyWebViewAct target;

  private View viewBack;

  @UiThread
  public MyWebViewAct_ViewBinding(MyWebViewAct target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewAct_ViewBinding(final MyWebViewAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // The debouncing listener drops clicks that arrive too close together, so backClick does not
    // run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.webview_progressBar, "field 'mBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewAct target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mWebView = null;
    target.mBar = null;

    // Removes the listener so the anonymous listener no longer holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
