/*
 * Binds TradeCheckOutAct's back view and title text view, with a debounced click on the back view
 * that calls backClick. unbind clears both fields and the listener, and it throws if repeated.
 */
package com.garroren.meixue.trade.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class TradeCheckOutAct_ViewBinding implements Unbinder {
  private TradeCheckOutAct target;

  private View viewBack;

  @UiThread
  public TradeCheckOutAct_ViewBinding(TradeCheckOutAct target) {
    // The one-argument form uses the window's decor view as the root, so ids are found anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeCheckOutAct_ViewBinding(final TradeCheckOutAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    // mViewBack is a plain View, so unlike the title it needs no cast.
    target.mViewBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeCheckOutAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
