/*
 * Connects MyGroupAct's annotated fields to views found by id and sends clicks on the back view to
 * backClick; unbind reverses this. The one-argument constructor searches the activity's decor
 * view. Each lookup fails with an exception naming the field if the id is missing or has the wrong
 * type, so a layout without any of these views cannot be bound. The back view is also kept here so
 * its listener can be removed on unbind.
 */
package com.garroren.meixue.group.showmember;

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

public class MyGroupAct_ViewBinding implements Unbinder {
  private MyGroupAct target;

  private View viewBack;

  @UiThread
  public MyGroupAct_ViewBinding(MyGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGroupAct_ViewBinding(final MyGroupAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // The debouncing listener stops taps that arrive together from calling backClick more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupAct target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mTvCount = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
