/*
 * View binding that ButterKnife.bind uses for PdtBottomBar. The constructor finds the four
 * required views in the source and fails if any is missing. It then routes both button clicks to
 * addCartClick. The button views are also kept in their own fields, so unbind can detach the
 * listeners after clearing the target's fields, and it does so only once.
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

public class PdtBottomBar_ViewBinding implements Unbinder {
  private PdtBottomBar target;

  private View viewAddCart;

  private View viewBuyImm;

  @UiThread
  public PdtBottomBar_ViewBinding(PdtBottomBar target, View source) {
    this.target = target;

    target.mRoot = Utils.findRequiredView(source, R.id.view_bottombar_wrapper, "field 'mRoot'");
    target.mViewCart = Utils.findRequiredView(source, R.id.view_bottombar_cart, "field 'mViewCart'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'addCartClick'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    viewAddCart = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread has run again. A fast double tap therefore reaches addCartClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_imm, "field 'mTvBuyImmediately' and method 'addCartClick'");
    target.mTvBuyImmediately = Utils.castView(view, R.id.tv_buy_imm, "field 'mTvBuyImmediately'", TextView.class);
    viewBuyImm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PdtBottomBar target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mViewCart = null;
    target.mTvAddCart = null;
    target.mTvBuyImmediately = null;

    // Listeners are removed through the saved views, since the target's fields are already null at
    // this point.
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewBuyImm.setOnClickListener(null);
    viewBuyImm = null;
  }
}
