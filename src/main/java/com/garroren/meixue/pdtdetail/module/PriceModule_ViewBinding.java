/*
 * View binding that ButterKnife.bind uses for PriceModule. It finds the price, tag wrapper, title
 * and content views in the given root, checking each one's type. No listeners are set, so unbind
 * only nulls the four fields.
 */
package com.garroren.meixue.pdtdetail.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class PriceModule_ViewBinding implements Unbinder {
  private PriceModule target;

  @UiThread
  public PriceModule_ViewBinding(PriceModule target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mPTag = Utils.findRequiredViewAsType(source, R.id.ll_tag_wrapper, "field 'mPTag'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceModule target = this.target;
    // A second unbind throws, as the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mPTag = null;
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
