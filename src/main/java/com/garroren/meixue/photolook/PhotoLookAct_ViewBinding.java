/*
 * Connects PhotoLookAct's annotated fields and click handler to its views. The constructor looks
 * up the pager and the back button in the source view and fails if a required id is missing. It
 * also routes back-button clicks to back(). unbind() reverses this once by clearing the fields and
 * the listener, and a second call throws.
 */
package com.garroren.meixue.photolook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.MyViewPager;

public class PhotoLookAct_ViewBinding implements Unbinder {
  private PhotoLookAct target;

  private View ivBackView;

  @UiThread
  public PhotoLookAct_ViewBinding(PhotoLookAct target) {
    // With no explicit source, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoLookAct_ViewBinding(final PhotoLookAct target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", MyViewPager.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoLookAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mViewpager = null;
    target.mIvBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
