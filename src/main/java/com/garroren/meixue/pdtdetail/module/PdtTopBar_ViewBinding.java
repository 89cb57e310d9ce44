/*
 * View binding that ButterKnife.bind uses for PdtTopBar. It finds the back, product, tuwen and
 * share views in the source and fails on any that is missing. The first three get debounced
 * listeners calling backClick, tvProductClick and tvTuWenClick. unbind clears the fields and those
 * three listeners once, and throws if called again.
 */
package com.garroren.meixue.pdtdetail.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class PdtTopBar_ViewBinding implements Unbinder {
  private PdtTopBar target;

  private View viewBack;

  private View viewProduct;

  private View viewTuwen;

  @UiThread
  public PdtTopBar_ViewBinding(PdtTopBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_product, "field 'mTvPage0' and method 'tvProductClick'");
    // castView fails if the found view is not a TextView, because the target field is typed
    // TextView.
    target.mTvPage0 = Utils.castView(view, R.id.tv_topbar_product, "field 'mTvPage0'", TextView.class);
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvProductClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_tuwen, "field 'mTvTuwen' and method 'tvTuWenClick'");
    target.mTvTuwen = Utils.castView(view, R.id.tv_topbar_tuwen, "field 'mTvTuwen'", TextView.class);
    viewTuwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTuWenClick();
      }
    });
    // Share is only looked up here; no click handler is attached to it.
    target.mViewShare = Utils.findRequiredView(source, R.id.view_share, "field 'mViewShare'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PdtTopBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvPage0 = null;
    target.mTvTuwen = null;
    target.mViewShare = null;

    // The saved view fields let the listeners be cleared after the target's references have been
    // nulled.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewTuwen.setOnClickListener(null);
    viewTuwen = null;
  }
}
