/*
 * Connects HolderTeamKpiItem's avatar and three text fields to the views of a row and nulls them
 * on unbind. A second unbind throws because target is already null.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.CircleImageView;

public class HolderTeamKpiItem_ViewBinding implements Unbinder {
  /**
   * The bound holder; null after unbind.
   */
  private HolderTeamKpiItem target;

  @UiThread
  public HolderTeamKpiItem_ViewBinding(HolderTeamKpiItem target, View source) {
    this.target = target;

    // The avatar is looked up as CircleImageView, so a view of another class at iv_header makes
    // this throw.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    target.mTvDelegate = Utils.findRequiredViewAsType(source, R.id.tv_delegate, "field 'mTvDelegate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderTeamKpiItem target = this.target;
    // Nulling target before clearing the fields makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.mIvHeader = null;
    target.mTvDelegate = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
