/*
 * Connects an ImgAdapter.ImageHolder to its item layout. The constructor finds the image view and
 * the delete view inside the item view and stores them in the holder's fields, and unbind() clears
 * them again.
 */
package com.garroren.meixue.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class ImgAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImgAdapter.ImageHolder target;

  @UiThread
  public ImgAdapter$ImageHolder_ViewBinding(ImgAdapter.ImageHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is not an
    // ImageView.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgAdapter.ImageHolder target = this.target;
    // Calling unbind() a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mIvDel = null;
  }
}
