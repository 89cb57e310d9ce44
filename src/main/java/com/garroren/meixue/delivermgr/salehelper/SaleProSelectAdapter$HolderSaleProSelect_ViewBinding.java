/*
 * Wires the views of one product row to the holder's fields by looking each one up by id in the
 * row view, and clears those fields again on unbind. The constructor runs on the UI thread once
 * per holder; unbind may run only once, since a second call finds the target already null and
 * throws.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class SaleProSelectAdapter$HolderSaleProSelect_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the bindings as cleared.
   */
  private SaleProSelectAdapter.HolderSaleProSelect target;

  @UiThread
  public SaleProSelectAdapter$HolderSaleProSelect_ViewBinding(
      SaleProSelectAdapter.HolderSaleProSelect target, View source) {
    this.target = target;

    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'mTvLife'", TextView.class);
    target.mViewPriceWrapper = Utils.findRequiredView(source, R.id.view_price_wrapper, "field 'mViewPriceWrapper'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleProSelectAdapter.HolderSaleProSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProduct = null;
    target.mTvTitle = null;
    target.mTvLife = null;
    target.mViewPriceWrapper = null;
    target.mTvPrice = null;
  }
}
