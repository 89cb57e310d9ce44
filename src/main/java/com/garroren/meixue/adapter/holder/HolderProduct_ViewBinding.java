/*
 * Connects HolderProduct's image, title and price fields to the views of a row and clears them on
 * unbind. A repeat unbind throws because target is already null.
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

public class HolderProduct_ViewBinding implements Unbinder {
  /**
   * The bound holder; null once unbind has run.
   */
  private HolderProduct target;

  @UiThread
  public HolderProduct_ViewBinding(HolderProduct target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has another class; the quoted string
    // names the field in the error.
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderProduct target = this.target;
    // Target is cleared first, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProduct = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
  }
}
