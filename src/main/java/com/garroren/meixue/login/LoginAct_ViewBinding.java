/*
 * Connects LoginAct to its layout in the ButterKnife manner. Each annotated field is looked up
 * under a root view and typed fields are cast, while each @OnClick method gets a
 * DebouncingOnClickListener on its view. The views that carry listeners are also kept here so
 * unbind can detach them. unbind clears the activity's fields and those listeners, and a second
 * call throws. findRequiredView and its variants throw when an id is missing, putting the quoted
 * description into the message.
 */
package com.garroren.meixue.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View viewBack;

  private View viewRegister;

  private View tvLogin;

  private View tvNewRegister;

  private View tvLoginByPhonecode;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // Defaulting to the decor view lets ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // Debouncing drops a click that arrives before an earlier debounced click's reset has run, so
    // a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // This view and tv_new_register both call registerClick, matching the array form of the
    // @OnClick on that method.
    view = Utils.findRequiredView(source, R.id.view_register, "field 'mViewRegister' and method 'registerClick'");
    target.mViewRegister = view;
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'loginClick'");
    // castView checks that the found view is a TextView and throws a descriptive error otherwise.
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_register, "field 'mTvRegister' and method 'registerClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_new_register, "field 'mTvRegister'", TextView.class);
    tvNewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    // Fields without a click method use findRequiredViewAsType, which finds and casts in one call
    // and keeps no extra reference here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_by_phonecode, "field 'mTvLoginByPhoneCode' and method 'loginByVerifyCode'");
    target.mTvLoginByPhoneCode = Utils.castView(view, R.id.tv_login_by_phonecode, "field 'mTvLoginByPhoneCode'", TextView.class);
    tvLoginByPhonecode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByVerifyCode();
      }
    });
    target.mEtUsn = Utils.findRequiredViewAsType(source, R.id.et_usn, "field 'mEtUsn'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mViewInputwrapper = Utils.findRequiredView(source, R.id.view_input_wrapper, "field 'mViewInputwrapper'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mViewRegister = null;
    target.mTvLogin = null;
    target.mTvRegister = null;
    target.mScrollView = null;
    target.mTvLoginByPhoneCode = null;
    target.mEtUsn = null;
    target.mEtPwd = null;
    target.mIvLogo = null;
    target.mViewInputwrapper = null;

    // Removing the listeners drops the anonymous classes that capture the final target, so these
    // views no longer reference the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    tvLogin.setOnClickListener(null);
    tvLogin = null;
    tvNewRegister.setOnClickListener(null);
    tvNewRegister = null;
    tvLoginByPhonecode.setOnClickListener(null);
    tvLoginByPhonecode = null;
  }
}
