/*
 * Wires a feed row holder to its views: the constructor finds each required view in the row by id
 * and stores it in the matching holder field, and unbind drops those references again. The holder
 * starts this through ButterKnife.bind, so its view fields are usable once that call in its
 * constructor returns.
 */
package com.garroren.meixue.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.CircleImageView;

public class CommunituAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommunituAdapter.CommentHolder target;

  @UiThread
  public CommunituAdapter$CommentHolder_ViewBinding(CommunituAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row layout or the view has a
    // different type; the quoted field name only serves as text for that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mRvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'mRvImgs'", RecyclerView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunituAdapter.CommentHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mRvImgs = null;
    target.mTvComment = null;
    target.mTvFollow = null;
    target.mTvNick = null;
    target.mTvTime = null;
    target.mTvContent = null;
  }
}
