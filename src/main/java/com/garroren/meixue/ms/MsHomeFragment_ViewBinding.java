/*
 * Binds MsHomeFragment's annotated fields to the views of an inflated layout and routes clicks on
 * the new-message wrapper to newMsgClick through a debouncing listener. The constructor fails fast
 * through the Utils.findRequired helpers when an id is absent. unbind clears every binding and the
 * listener, and may run only once.
 */
package com.garroren.meixue.ms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garroren.meixue.R;

public class MsHomeFragment_ViewBinding implements Unbinder {
  private MsHomeFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * cleared.
   */
  private View viewNewmsgWrapper;

  @UiThread
  public MsHomeFragment_ViewBinding(final MsHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_newmsg_wrapper, "field 'mViewNewMsgWrapper' and method 'newMsgClick'");
    target.mViewNewMsgWrapper = view;
    viewNewmsgWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newMsgClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsHomeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewNewMsgWrapper = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    viewNewmsgWrapper.setOnClickListener(null);
    viewNewmsgWrapper = null;
  }
}
