/*
 * Connects CommentListAct's annotated fields to the views in its layout and routes two clicks: the
 * back view calls backClick and the send view calls sendComment. The one-argument constructor
 * searches from the window's decor view. The two views that have click handlers are also kept in
 * fields of their own, so that unbind can remove their listeners as well as null the activity's
 * fields. unbind throws if it is called a second time.
 */
package com.garroren.meixue.community.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garroren.meixue.R;

public class CommentListAct_ViewBinding implements Unbinder {
  private CommentListAct target;

  private View viewBack;

  private View tvSend;

  @UiThread
  public CommentListAct_ViewBinding(CommentListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListAct_ViewBinding(final CommentListAct target, View source) {
    this.target = target;

    // view is reused for each lookup that also needs a listener. The view is found once, cast for
    // the activity field, stored for unbind, and then given its listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = Utils.castView(view, R.id.view_back, "field 'mViewBack'", FrameLayout.class);
    viewBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
    // backClick or sendComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTopbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'sendComment'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    tvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendComment();
      }
    });
    target.mViewSendWrapper = Utils.findRequiredViewAsType(source, R.id.view_send_wrapper, "field 'mViewSendWrapper'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mViewBack = null;
    target.mTvTopbarTitle = null;
    target.mRecyclerView = null;
    target.mEtInput = null;
    target.mTvSend = null;
    target.mViewSendWrapper = null;

    // The listeners are removed so these views no longer call into the cleared activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    tvSend.setOnClickListener(null);
    tvSend = null;
  }
}
