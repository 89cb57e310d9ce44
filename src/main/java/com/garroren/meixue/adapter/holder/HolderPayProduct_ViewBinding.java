/*
 * Connects HolderPayProduct's five view fields to the views of a row and clears them again. The
 * constructor finds each id in source and stores the typed view in the target, and unbind nulls
 * them. A second unbind throws because target has already been set to null.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class HolderPayProduct_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; null after unbind.
   */
  private HolderPayProduct target;

  @UiThread
  public HolderPayProduct_ViewBinding(HolderPayProduct target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is of another class; the quoted string
    // names the field in the error.
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderPayProduct target = this.target;
    // Target is nulled before the fields are cleared, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.mIvProduct = null;
    target.mTvTitle = null;
    target.mTvProperty = null;
    target.mTvPrice = null;
    target.mTvBuyNum = null;
  }
}
