/*
 * Connects HolderOrderRetailItem's eight view fields to the views of a row and later disconnects
 * them. The constructor looks each id up in source and writes the typed view into the target's
 * field, and unbind nulls the same fields. The target is kept so unbind knows what to clear, and a
 * second unbind throws because target is already null.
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

public class HolderOrderRetailItem_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; null once unbind has run.
   */
  private HolderOrderRetailItem target;

  @UiThread
  public HolderOrderRetailItem_ViewBinding(HolderOrderRetailItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mReceiverInfo = Utils.findRequiredViewAsType(source, R.id.receiver_info, "field 'mReceiverInfo'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvFinalCount = Utils.findRequiredViewAsType(source, R.id.tv_final_count, "field 'mTvFinalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderOrderRetailItem target = this.target;
    // Checking and nulling target before clearing makes unbind one-shot: a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mTvTime = null;
    target.mTvPayStatus = null;
    target.mIvProduct = null;
    target.mTvTitle = null;
    target.mTvProperty = null;
    target.mReceiverInfo = null;
    target.mTvCount = null;
    target.mTvFinalCount = null;
  }
}
