/*
 * Fills the four view fields of a ProductSelectAct.MyHolder from its row view and clears them
 * again. The constructor looks up each view by id in source and casts it to the field's type with
 * Utils.findRequiredViewAsType. unbind nulls the fields and may run only once per binding.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.SquareImageView;

public class ProductSelectAct$MyHolder_ViewBinding implements Unbinder {
  private ProductSelectAct.MyHolder target;

  @UiThread
  public ProductSelectAct$MyHolder_ViewBinding(ProductSelectAct.MyHolder target, View source) {
    this.target = target;

    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", SquareImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mViewCountWrapper = Utils.findRequiredViewAsType(source, R.id.view_count_wrapper, "field 'mViewCountWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSelectAct.MyHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProduct = null;
    target.mTvProductTitle = null;
    target.mTvProperty = null;
    target.mViewCountWrapper = null;
  }
}
