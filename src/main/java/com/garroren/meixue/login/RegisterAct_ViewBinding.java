/*
 * Wires RegisterAct's registration screen to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches click listeners that forward
 * to the activity's handler methods. unbind reverses this: it nulls the activity fields and
 * detaches the listeners, and it can succeed only once per binding. Views that carry a listener
 * are also kept in this class's own fields, because unbind still needs them to remove the
 * listeners after the activity fields are cleared.
 */
package com.garroren.meixue.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.meixue.verify.VerifyView;

public class RegisterAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings already released,
   * which is what makes a second unbind call throw.
   */
  private RegisterAct target;

  /**
   * Views that have click listeners, held here so unbind can detach them; each listener captures
   * the target activity.
   */
  private View tvAgreeView;
  private View ivSeePwdView;
  private View tvGoDocView;
  private View viewVerifyWrapperView;
  private View viewBackView;

  @UiThread
  public RegisterAct_ViewBinding(RegisterAct target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // that drops one of these ids fails here rather than later with a null field.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_code_verify, "field 'mEtVerify'", EditText.class);
    // The description string names both the field and the click method and only feeds the error
    // message if lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'mTvAgreel' and method 'agreeClick'");
    target.mTvAgreel = Utils.castView(view, R.id.tv_agree, "field 'mTvAgreel'", TextView.class);
    tvAgreeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one burst
    // of taps reaches agreeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreeClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mViewInputwrapper = Utils.findRequiredView(source, R.id.view_input_wrapper, "field 'mViewInputwrapper'");
    target.mEtNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'mEtNick'", AppCompatEditText.class);
    target.mEtInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mEtInvitationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pwd, "field 'mIvSeePwd' and method 'eyeClick'");
    target.mIvSeePwd = Utils.castView(view, R.id.iv_see_pwd, "field 'mIvSeePwd'", ImageView.class);
    ivSeePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.eyeClick();
      }
    });
    target.mCbxRead = Utils.findRequiredViewAsType(source, R.id.cbx_read, "field 'mCbxRead'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_go_doc, "field 'mTvGoDoc' and method 'goDoc'");
    target.mTvGoDoc = Utils.castView(view, R.id.tv_go_doc, "field 'mTvGoDoc'", TextView.class);
    tvGoDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDoc();
      }
    });
    target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", VerifyView.class);
    view = Utils.findRequiredView(source, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper' and method 'verifyGetClick'");
    target.mViewVerifyWrapper = Utils.castView(view, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper'", FrameLayout.class);
    viewVerifyWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyGetClick();
      }
    });
    // view_back has no field on the activity; it is bound only for backClick, so unbind nulls
    // nothing on target for it.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'backClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterAct target = this.target;
    // The field is cleared right after this check, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mEtVerify = null;
    target.mTvAgreel = null;
    target.mScrollView = null;
    target.mIvLogo = null;
    target.mViewInputwrapper = null;
    target.mEtNick = null;
    target.mEtInvitationCode = null;
    target.mIvSeePwd = null;
    target.mCbxRead = null;
    target.mTvGoDoc = null;
    target.mTvGetVerifyCode = null;
    target.mViewVerifyWrapper = null;

    // Each listener is removed before its view field is dropped, since the anonymous listener
    // holds the target activity and the view would otherwise keep it reachable.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    ivSeePwdView.setOnClickListener(null);
    ivSeePwdView = null;
    tvGoDocView.setOnClickListener(null);
    tvGoDocView = null;
    viewVerifyWrapperView.setOnClickListener(null);
    viewVerifyWrapperView = null;
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
