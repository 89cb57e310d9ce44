/*
 * Binds the four views of one member row to its holder and releases them. The constructor looks up
 * each view by id inside the row view and stores it in the matching holder field. unbind later
 * clears those fields.
 */
package com.garroren.meixue.group.selectmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.CircleImageView;

public class SelectMemberListAct$HolderMemberItem_ViewBinding implements Unbinder {
  private SelectMemberListAct.HolderMemberItem target;

  @UiThread
  public SelectMemberListAct$HolderMemberItem_ViewBinding(SelectMemberListAct.HolderMemberItem target,
                                                          View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMemberListAct.HolderMemberItem target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHeader = null;
    target.mIvCheck = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
  }
}
