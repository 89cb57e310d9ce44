/*
 * Binds SettingAct's annotated view fields and click handlers. The constructor looks up each
 * required view by id in the source view, casting it where the field type is narrower than View.
 * It attaches debouncing click listeners that call backClick, aboutCompany, loginOut,
 * updateShareCode and callCustomService. Each clickable view is kept in its own field so unbind()
 * can detach its listener. unbind() may run once: it nulls all seven fields in the activity and
 * removes the five listeners, and a second call throws IllegalStateException.
 */
package com.garroren.meixue.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  private View viewBackView;

  private View viewAboutCompanyView;

  private View tvLogoutView;

  private View updateShareCodeView;

  private View viewCustomerServiceView;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // With no explicit source, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler; mViewBack is a plain View, so it
    // needs no cast.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_about_company, "field 'mViewAboutCompany' and method 'aboutCompany'");
    // castView checks that the found view is a LinearLayout and uses the message to name the field
    // if it is not.
    target.mViewAboutCompany = Utils.castView(view, R.id.view_about_company, "field 'mViewAboutCompany'", LinearLayout.class);
    viewAboutCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'loginOut'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    target.mTvCustomServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_custom_service_phone, "field 'mTvCustomServicePhone'", TextView.class);
    // mUpdateShareCode is a plain View, so the view found here is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.update_share_code, "field 'mUpdateShareCode' and method 'updateShareCode'");
    target.mUpdateShareCode = view;
    updateShareCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateShareCode();
      }
    });
    // view_customer_service has a click handler but no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.view_customer_service, "method 'callCustomService'");
    viewCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before anything else, so a repeat call hits the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mViewBack = null;
    target.mTvVersion = null;
    target.mViewAboutCompany = null;
    target.mTvLogout = null;
    target.mTvCustomServicePhone = null;
    target.mUpdateShareCode = null;

    // Removing each listener stops clicks from reaching the activity after unbinding.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
    viewAboutCompanyView.setOnClickListener(null);
    viewAboutCompanyView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    updateShareCodeView.setOnClickListener(null);
    updateShareCodeView = null;
    viewCustomerServiceView.setOnClickListener(null);
    viewCustomerServiceView = null;
  }
}
