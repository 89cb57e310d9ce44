/*
 * Binds HomeAct's bottom-bar wrapper by id under a root view, which is the window's decor view by
 * default, and unbind clears it again. findRequiredView throws if the id is missing. A second
 * unbind throws because target is already null by then.
 */
package com.garroren.meixue.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class HomeAct_ViewBinding implements Unbinder {
  private HomeAct target;

  @UiThread
  public HomeAct_ViewBinding(HomeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAct_ViewBinding(HomeAct target, View source) {
    this.target = target;

    target.mBottomBarWrapper = Utils.findRequiredView(source, R.id.view_bottombar, "field 'mBottomBarWrapper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBarWrapper = null;
  }
}
