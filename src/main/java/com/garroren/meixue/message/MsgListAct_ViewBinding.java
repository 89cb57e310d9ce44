/*
 * Connects MsgListAct's fields to the views in its layout and routes taps on the back view to
 * backClick. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the root it is given. unbind clears the fields and removes the click listener.
 */
package com.garroren.meixue.message;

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

public class MsgListAct_ViewBinding implements Unbinder {
  private MsgListAct target;

  /**
   * Held on its own so that unbind can still detach the listener after target.mViewBack has been
   * set to null.
   */
  private View viewBack;

  @UiThread
  public MsgListAct_ViewBinding(MsgListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgListAct_ViewBinding(final MsgListAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // callback, so a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAct target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
