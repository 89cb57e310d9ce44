/*
 * Binds DeliverAct's annotated fields to the views of its layout and wires four clickable views
 * (back, main product, gift selector and confirm) to the activity's click methods. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each clickable view is kept in its own field so that unbind can remove its listener.
 * After that, unbind nulls the activity's bound fields, and a further unbind call fails.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class DeliverAct_ViewBinding implements Unbinder {
  private DeliverAct target;

  /**
   * Clickable views held here only so that unbind can remove their listeners.
   */
  private View viewBack;

  private View mainProductItem;

  private View viewSaleHelperWrapper;

  private View tvConfirm;

  @UiThread
  public DeliverAct_ViewBinding(DeliverAct target) {
    // Searches the whole window, so every id must already be present in the content view when
    // ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverAct_ViewBinding(final DeliverAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mViewProductWrapper = Utils.findRequiredViewAsType(source, R.id.view_product_wrapper, "field 'mViewProductWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_product_item, "field 'mViewMainProduct' and method 'mainProductWrapperClick'");
    target.mViewMainProduct = view;
    mainProductItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainProductWrapperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_sale_helper_wrapper, "field 'mViewSelectSaleHelper' and method 'saleHelperWrapperClick'");
    // castView checks that the found view is a LinearLayout and fails with the field name
    // otherwise.
    target.mViewSelectSaleHelper = Utils.castView(view, R.id.view_sale_helper_wrapper, "field 'mViewSelectSaleHelper'", LinearLayout.class);
    viewSaleHelperWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleHelperWrapperClick();
      }
    });
    target.mViewAddressWrapper = Utils.findRequiredViewAsType(source, R.id.view_ads_wrapper, "field 'mViewAddressWrapper'", LinearLayout.class);
    target.mEtConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'mEtConsignee'", AppCompatEditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", AppCompatEditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", AppCompatEditText.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirm = view;
    // The debouncing listener ignores taps until its posted re-enable runs on the main thread, so
    // one double tap calls confirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverAct target = this.target;
    // A second call fails here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTitle = null;
    target.mTvStock = null;
    target.mScrollView = null;
    target.mViewProductWrapper = null;
    target.mViewMainProduct = null;
    target.mViewSelectSaleHelper = null;
    target.mViewAddressWrapper = null;
    target.mEtConsignee = null;
    target.mEtPhoneNum = null;
    target.mEtAddress = null;
    target.mEtMessage = null;
    target.mTvConfirm = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so these
    // views no longer keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    mainProductItem.setOnClickListener(null);
    mainProductItem = null;
    viewSaleHelperWrapper.setOnClickListener(null);
    viewSaleHelperWrapper = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
