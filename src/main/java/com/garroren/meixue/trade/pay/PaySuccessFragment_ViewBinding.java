/*
 * Binds PaySuccessFragment's two text views by id and gives each a debounced click listener that
 * passes the clicked view to onViewClicked, where the id decides the action. unbind clears the
 * fields and listeners, and it throws if called a second time.
 */
package com.garroren.meixue.trade.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  private View tvGoTradeDetail;
  private View tvGoHome;

  @UiThread
  public PaySuccessFragment_ViewBinding(final PaySuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the text describes the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_go_trade_detail, "field 'mTvGoTradeDetail' and method 'onViewClicked'");
    target.mTvGoTradeDetail = Utils.castView(view, R.id.tv_go_trade_detail, "field 'mTvGoTradeDetail'", TextView.class);
    tvGoTradeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onViewClicked'");
    target.mTvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    tvGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind throw.
    this.target = null;

    target.mTvGoTradeDetail = null;
    target.mTvGoHome = null;

    tvGoTradeDetail.setOnClickListener(null);
    tvGoTradeDetail = null;
    tvGoHome.setOnClickListener(null);
    tvGoHome = null;
  }
}
