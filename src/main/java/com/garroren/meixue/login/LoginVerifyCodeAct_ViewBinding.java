/*
 * Connects LoginVerifyCodeAct's annotated fields and click methods to views found under a root
 * view, and undoes the connection in unbind. The constructor looks up each id and stores the view
 * in the activity's field. For the three clickable views it also keeps its own reference and
 * installs a DebouncingOnClickListener that calls the matching activity method. unbind nulls the
 * activity's fields, then removes those listeners through the kept references.
 */
package com.garroren.meixue.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class LoginVerifyCodeAct_ViewBinding implements Unbinder {
  private LoginVerifyCodeAct target;

  /**
   * Own references to the clickable views, kept so unbind can still detach their listeners after
   * the activity's fields are nulled.
   */
  private View viewBack;

  private View tvLogin;

  private View viewVerifyWrapper;

  @UiThread
  public LoginVerifyCodeAct_ViewBinding(LoginVerifyCodeAct target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerifyCodeAct_ViewBinding(final LoginVerifyCodeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runnable has
    // run, so a double tap within one frame calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mViewRegister = Utils.findRequiredView(source, R.id.view_register, "field 'mViewRegister'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'loginClick'");
    // castView checks the found view against TextView and fails with the given description if the
    // type differs.
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    target.mEtUsn = Utils.findRequiredViewAsType(source, R.id.et_usn, "field 'mEtUsn'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_code_verify, "field 'mEtVerifyCode'", EditText.class);
    target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", VerifyView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mViewInputwrapper = Utils.findRequiredView(source, R.id.view_input_wrapper, "field 'mViewInputwrapper'");
    view = Utils.findRequiredView(source, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper' and method 'verifyCodeGetClick'");
    target.mViewVerifyWrapper = Utils.castView(view, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper'", FrameLayout.class);
    viewVerifyWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyCodeGetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyCodeAct target = this.target;
    // A second unbind throws, because the first call nulls target before clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mViewRegister = null;
    target.mTvLogin = null;
    target.mEtUsn = null;
    target.mEtVerifyCode = null;
    target.mTvGetVerifyCode = null;
    target.mScrollView = null;
    target.mIvLogo = null;
    target.mViewInputwrapper = null;
    target.mViewVerifyWrapper = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    tvLogin.setOnClickListener(null);
    tvLogin = null;
    viewVerifyWrapper.setOnClickListener(null);
    viewVerifyWrapper = null;
  }
}
