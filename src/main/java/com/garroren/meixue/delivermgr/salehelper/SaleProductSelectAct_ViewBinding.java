/*
 * Links the picker screen's back button and title text to its fields and routes back-button clicks
 * to backClick through ButterKnife's debouncing listener, which drops clicks arriving too soon
 * after another. unbind clears the fields and the listener and throws if called a second time.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class SaleProductSelectAct_ViewBinding implements Unbinder {
  private SaleProductSelectAct target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewBack;

  @UiThread
  public SaleProductSelectAct_ViewBinding(SaleProductSelectAct target) {
    // Without an explicit root the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleProductSelectAct_ViewBinding(final SaleProductSelectAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleProductSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
