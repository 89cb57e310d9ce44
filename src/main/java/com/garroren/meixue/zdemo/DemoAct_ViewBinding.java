/*
 * Binds the demo activity's single text view and routes its clicks to webHybriDemo. The
 * constructor finds the view by id, casts it to TextView for the field, and keeps an untyped
 * reference for the listener. unbind clears the field and the listener and throws if called twice.
 */
package com.garroren.meixue.zdemo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class DemoAct_ViewBinding implements Unbinder {
  private DemoAct target;

  private View viewWebHybrid;

  @UiThread
  public DemoAct_ViewBinding(DemoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoAct_ViewBinding(final DemoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_demo_web_hybrid, "field 'mTvDemoWebHybrid' and method 'webHybriDemo'");
    // castView checks the found view really is a TextView and fails with the field name in the
    // message otherwise.
    target.mTvDemoWebHybrid = Utils.castView(view, R.id.tv_demo_web_hybrid, "field 'mTvDemoWebHybrid'", TextView.class);
    viewWebHybrid = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the demo page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webHybriDemo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoAct target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDemoWebHybrid = null;

    viewWebHybrid.setOnClickListener(null);
    viewWebHybrid = null;
  }
}
