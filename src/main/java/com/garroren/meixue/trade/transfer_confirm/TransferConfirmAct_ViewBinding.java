/*
 * Connects the views of a transfer confirmation screen to the fields of TransferConfirmAct and
 * later clears them. The one-argument constructor passes the activity's window decor view as the
 * search root to the two-argument constructor. That constructor looks up each required view by id,
 * casts it and stores it on the target. It also gives two of those views debounced click listeners
 * that forward to sendMsgClick and confirmClick. After construction, unbind can succeed once: it
 * nulls every bound field and removes both listeners, and any further call throws.
 */
package com.garroren.meixue.trade.transfer_confirm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.meixue.verify.VerifyView;

public class TransferConfirmAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings are already
   * cleared.
   */
  private TransferConfirmAct target;

  /**
   * Kept only so that unbind can detach the click listener that calls sendMsgClick.
   */
  private View viewVerifyWrapper;

  private View tvConfirm;

  @UiThread
  public TransferConfirmAct_ViewBinding(TransferConfirmAct target) {
    // The decor view is the root of the whole window, so this form only works after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferConfirmAct_ViewBinding(final TransferConfirmAct target, View source) {
    this.target = target;

    View view;
    // The quoted text is only used in the exception Butter Knife throws when a required id is
    // missing from the layout.
    target.mViewBack = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack'");
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mTvTransNum = Utils.findRequiredViewAsType(source, R.id.tv_trans_num, "field 'mTvTransNum'", TextView.class);
    target.mTvOriStock = Utils.findRequiredViewAsType(source, R.id.tv_ori_stock, "field 'mTvOriStock'", TextView.class);
    target.mTvAfterStock = Utils.findRequiredViewAsType(source, R.id.tv_after_stock, "field 'mTvAfterStock'", TextView.class);
    target.mViewDescWrapper = Utils.findRequiredView(source, R.id.view_desc_block, "field 'mViewDescWrapper'");
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mViewInputWrapper = Utils.findRequiredView(source, R.id.view_verify_input_wrapper, "field 'mViewInputWrapper'");
    target.mEtCodeVerify = Utils.findRequiredViewAsType(source, R.id.et_code_verify, "field 'mEtCodeVerify'", EditText.class);
    // One lookup serves both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper' and method 'sendMsgClick'");
    target.mViewVerifyWrapper = Utils.castView(view, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper'", FrameLayout.class);
    viewVerifyWrapper = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first one
    // has been handled, so sendMsgClick is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMsgClick();
      }
    });
    target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", VerifyView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferConfirmAct target = this.target;
    // This check is what makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mTvTransNum = null;
    target.mTvOriStock = null;
    target.mTvAfterStock = null;
    target.mViewDescWrapper = null;
    target.mTvDesc = null;
    target.mScrollView = null;
    target.mViewInputWrapper = null;
    target.mEtCodeVerify = null;
    target.mViewVerifyWrapper = null;
    target.mTvGetVerifyCode = null;
    target.mTvConfirm = null;

    // Removing the listeners breaks the link from the views to the anonymous classes, which hold
    // the activity.
    viewVerifyWrapper.setOnClickListener(null);
    viewVerifyWrapper = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
