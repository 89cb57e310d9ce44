/*
 * Binds PayFragment's views from a root view. It looks up the two check icons, the list and the
 * two text views by id, stores them in the fragment's fields, and attaches debounced click
 * listeners that call onViewClicked and payClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.garroren.meixue.trade.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  private View tvFinalPayMoney;
  private View tvConfirmPay;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type; the
    // quoted text names the field in that error.
    target.mIvWeixinCheck = Utils.findRequiredViewAsType(source, R.id.iv_weixin_check, "field 'mIvWeixinCheck'", ImageView.class);
    target.mIvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'mIvAlipayCheck'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_final_pay_money, "field 'mTvFinalPayMoney' and method 'onViewClicked'");
    target.mTvFinalPayMoney = Utils.castView(view, R.id.tv_final_pay_money, "field 'mTvFinalPayMoney'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's field has been cleared.
    tvFinalPayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'payClick'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    tvConfirmPay = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a double tap does not call payClick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mIvWeixinCheck = null;
    target.mIvAlipayCheck = null;
    target.mRvList = null;
    target.mTvFinalPayMoney = null;
    target.mTvConfirmPay = null;

    // Removing the listeners drops their references to the fragment.
    tvFinalPayMoney.setOnClickListener(null);
    tvFinalPayMoney = null;
    tvConfirmPay.setOnClickListener(null);
    tvConfirmPay = null;
  }
}
