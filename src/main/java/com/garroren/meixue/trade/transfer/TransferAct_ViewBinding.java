/*
 * Binds TransferAct's views by id and wires its three clickable views to backClick,
 * memberSelectClick and confirmClick. The one-argument constructor searches the activity's decor
 * view, so it must run after setContentView. Views that receive a listener are also kept in this
 * object's fields so that unbind can detach the listeners. unbind clears every injected field and
 * can run only once.
 */
package com.garroren.meixue.trade.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class TransferAct_ViewBinding implements Unbinder {
  private TransferAct target;

  private View viewBack;

  private View viewMemberSelect;

  private View tvConfirm;

  @UiThread
  public TransferAct_ViewBinding(TransferAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAct_ViewBinding(final TransferAct target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with this description, so the error names the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
    target.mViewBack = view;
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // fully handled, so a double tap runs backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.mTvTite = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTite'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_member_select, "field 'mViewMemberSelect' and method 'memberSelectClick'");
    // The view is found once as a plain View for the listener and then cast to LinearLayout for
    // the field. castView fails with the description if the type differs.
    target.mViewMemberSelect = Utils.castView(view, R.id.view_member_select, "field 'mViewMemberSelect'", LinearLayout.class);
    viewMemberSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.memberSelectClick();
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhone'", EditText.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mEtDealCount = Utils.findRequiredViewAsType(source, R.id.et_deal_count, "field 'mEtDealCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirm = view;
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
    TransferAct target = this.target;
    // A second unbind throws instead of clearing the fields again, because target is set to null
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBack = null;
    target.mTvTite = null;
    target.mTvName = null;
    target.mViewMemberSelect = null;
    target.mEtPhone = null;
    target.mTvStock = null;
    target.mEtDealCount = null;
    target.mTvConfirm = null;

    // Listeners are removed from the stored views, because their click handlers still reference
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMemberSelect.setOnClickListener(null);
    viewMemberSelect = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
