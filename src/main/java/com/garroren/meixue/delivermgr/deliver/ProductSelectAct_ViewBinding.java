/*
 * Fills the three view fields of ProductSelectAct and clears them again. The one-argument
 * constructor uses the window's decor view as the lookup root and passes it to the two-argument
 * constructor. That constructor finds each view by id and casts it to its field type. unbind nulls
 * the fields and may run only once.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class ProductSelectAct_ViewBinding implements Unbinder {
  private ProductSelectAct target;

  @UiThread
  public ProductSelectAct_ViewBinding(ProductSelectAct target) {
    // The decor view holds the content view, so setContentView must have run before this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSelectAct_ViewBinding(ProductSelectAct target, View source) {
    this.target = target;

    target.mViewBack = Utils.findRequiredViewAsType(source, R.id.view_back, "field 'mViewBack'", FrameLayout.class);
    target.mTvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTopbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSelectAct target = this.target;
    // target is nulled first, so calling unbind a second time throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTopbarTitle = null;
    target.mRecyclerView = null;
  }
}
