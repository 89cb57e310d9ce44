/*
 * Connects HolderTitle's icon and title fields to the views of a row and nulls them on unbind. A
 * repeat unbind throws because target is already null.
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

public class HolderTitle_ViewBinding implements Unbinder {
  private HolderTitle target;

  @UiThread
  public HolderTitle_ViewBinding(HolderTitle target, View source) {
    this.target = target;

    // Throws if iv_icon is missing or is not an ImageView; the quoted string names the field in
    // the error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderTitle target = this.target;
    // Clearing target first makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
