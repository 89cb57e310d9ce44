/*
 * Binds and unbinds the three views of a PublishImgAdapter.ImageHolder: the constructor finds the
 * image, delete and progress views by id in the item layout and stores them in the holder's
 * fields, and unbind clears them.
 */
package com.garroren.meixue.community.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PublishImgAdapter$ImageHolder_ViewBinding implements Unbinder {
  private PublishImgAdapter.ImageHolder target;

  @UiThread
  public PublishImgAdapter$ImageHolder_ViewBinding(PublishImgAdapter.ImageHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or of another type, naming the field in the message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mIvProgressbar = Utils.findRequiredViewAsType(source, R.id.iv_progressbar, "field 'mIvProgressbar'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishImgAdapter.ImageHolder target = this.target;
    // A second unbind fails, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvDel = null;
    target.mIvProgressbar = null;
  }
}
