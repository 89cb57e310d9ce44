/*
 * Looks up AddressMgrAct's views in a source view, assigns them to its fields and wires the back
 * view's click to backClick; unbind reverses all of this. Each lookup is required, so a missing or
 * wrongly typed id throws instead of leaving a field null.
 */
package com.garroren.meixue.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garroren.meixue.R;

public class AddressMgrAct_ViewBinding implements Unbinder {
  private AddressMgrAct target;

  /**
   * Kept separately so unbind can still detach the click listener after the target's field has
   * been nulled.
   */
  private View mViewBackClick;

  @UiThread
  public AddressMgrAct_ViewBinding(AddressMgrAct act) {
    // Uses the window's decor view, so this binding must come after setContentView.
    this(act, act.getWindow().getDecorView());
  }

  @UiThread
  public AddressMgrAct_ViewBinding(final AddressMgrAct target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    mViewBackClick = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMgrAct target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewBack = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    mViewBackClick.setOnClickListener(null);
    mViewBackClick = null;
  }
}
