/*
 * Binds the views and click handlers of the member-selection screen and undoes them in unbind. The
 * one-argument constructor uses the window's decor view as the root for the lookup. The
 * two-argument constructor finds each view by id, stores it in the screen's field, and sends taps
 * on the back view and the confirm text to backClick and confirmClick. Both clickable views are
 * also kept here so that unbind can remove their listeners.
 */
package com.garroren.meixue.group.selectmember;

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

public class SelectMemberListAct_ViewBinding implements Unbinder {
  private SelectMemberListAct target;

  private View viewBack;

  private View tvConfirm;

  @UiThread
  public SelectMemberListAct_ViewBinding(SelectMemberListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMemberListAct_ViewBinding(final SelectMemberListAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // DebouncingOnClickListener drops a second tap that comes in quick succession, so a double tap
    // does not run backClick or confirmClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    // castView checks that the view already found is a TextView, while the uncast view is kept in
    // tvConfirm for unbind.
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberListAct target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvConfirm = null;

    // Removing the listeners releases the anonymous click listeners, which each hold a reference
    // to the screen.
    viewBack.setOnClickListener(null);
    viewBack = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
