/*
 * Connects the views of the profile screen to the fields of UserProfilAct and later clears them.
 * The one-argument constructor uses the window decor view as the search root. The two-argument
 * constructor looks up all seven required views, casts them to their field types and makes the
 * back view call backClick when clicked. unbind releases everything once; a second call throws.
 */
package com.garroren.meixue.userprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class UserProfilAct_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is the test for a repeated unbind.
   */
  private UserProfilAct target;

  /**
   * Held only so that unbind can remove the back-click listener.
   */
  private View viewBack;

  @UiThread
  public UserProfilAct_ViewBinding(UserProfilAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfilAct_ViewBinding(final UserProfilAct target, View source) {
    this.target = target;

    View view;
    // If view_back is missing or has the wrong type, Butter Knife throws and the message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = Utils.castView(view, R.id.view_back, "field 'mViewBack'", FrameLayout.class);
    viewBack = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so backClick does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.mTvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTopbarTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'mTvMyPhone'", TextView.class);
    target.mViewMyPhone = Utils.findRequiredViewAsType(source, R.id.view_my_phone, "field 'mViewMyPhone'", LinearLayout.class);
    target.mTvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'mTvMyLevel'", TextView.class);
    target.mTvParent = Utils.findRequiredViewAsType(source, R.id.tv_parent, "field 'mTvParent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfilAct target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTopbarTitle = null;
    target.mTvName = null;
    target.mTvMyPhone = null;
    target.mViewMyPhone = null;
    target.mTvMyLevel = null;
    target.mTvParent = null;

    // Detaching the listener drops the anonymous class that refers to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
