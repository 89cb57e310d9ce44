/*
 * Connects CommunituPublishAct to its layout. It finds the back frame, the confirm text, the
 * upload RecyclerView and the content EditText, stores them in the activity's fields, and routes
 * clicks on the back and confirm views to backClick() and publishClick(). unbind() reverses this
 * by nulling the fields and removing both listeners.
 */
package com.garroren.meixue.community.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class CommunituPublishAct_ViewBinding implements Unbinder {
  private CommunituPublishAct target;

  /**
   * Kept so that unbind() can remove the click listener set on it.
   */
  private View viewBack;

  private View tvConfirm;

  @UiThread
  public CommunituPublishAct_ViewBinding(CommunituPublishAct target) {
    // When no root view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunituPublishAct_ViewBinding(final CommunituPublishAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type before the
    // view is stored.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = Utils.castView(view, R.id.view_back, "field 'mViewBack'", FrameLayout.class);
    viewBack = view;
    // The debouncing listener drops a click that follows another before the next frame, so a
    // double tap runs backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'publishClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirm = view;
    // Debounced the same way, so a double tap on confirm calls publishClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishClick();
      }
    });
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunituPublishAct target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvConfirm = null;
    target.mRvUpload = null;
    target.mEtContent = null;

    // Removes the listeners, so the views stop calling into an activity that is being released.
    viewBack.setOnClickListener(null);
    viewBack = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
