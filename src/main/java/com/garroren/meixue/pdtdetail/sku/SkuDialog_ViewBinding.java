/*
 * Binds SkuDialog's nine view fields from a source view by id. It gives the cancel, confirm, plus
 * and minus views debouncing click listeners that call dismissClick, onConfirmClick, plusClick and
 * miniusClick. Those four views are also kept in this object's own fields, because unbind nulls
 * the dialog's fields first and still needs the views to detach their listeners. unbind may run
 * once; a second call throws.
 */
package com.garroren.meixue.pdtdetail.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class SkuDialog_ViewBinding implements Unbinder {
  private SkuDialog target;

  /**
   * The four clickable views, held only so unbind can remove their listeners.
   */
  private View mIvCancelView;
  private View mTvConfirmView;
  private View mTvNumPlusView;
  private View mTvNumMinusView;

  @UiThread
  public SkuDialog_ViewBinding(final SkuDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the dialog field, keep it here, then
    // attach its listener.
    View view;
    target.mIvCurSelectProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvCurSelectProduct'", ImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Found and cast in two steps because the same view both fills a field and gets a listener;
    // the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'mIvCancel' and method 'dismissClick'");
    target.mIvCancel = Utils.castView(view, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
    mIvCancelView = view;
    // Debouncing drops clicks that arrive in quick succession, so only the first of them reaches
    // the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onConfirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mSkuPanelWrapper = Utils.findRequiredViewAsType(source, R.id.ll_sku_panel_wrapper, "field 'mSkuPanelWrapper'", LinearLayout.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_plus, "field 'mTvPlus' and method 'plusClick'");
    target.mTvPlus = Utils.castView(view, R.id.tv_num_plus, "field 'mTvPlus'", TextView.class);
    mTvNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_minus, "field 'mTvMins' and method 'miniusClick'");
    target.mTvMins = Utils.castView(view, R.id.tv_num_minus, "field 'mTvMins'", TextView.class);
    mTvNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.miniusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    target.mIvCurSelectProduct = null;
    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mIvCancel = null;
    target.mTvConfirm = null;
    target.mSkuPanelWrapper = null;
    target.mTvNum = null;
    target.mTvPlus = null;
    target.mTvMins = null;

    // Each listener captures the dialog, so removing it keeps the views from holding on to the
    // dialog after unbind.
    mIvCancelView.setOnClickListener(null);
    mIvCancelView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    mTvNumPlusView.setOnClickListener(null);
    mTvNumPlusView = null;
    mTvNumMinusView.setOnClickListener(null);
    mTvNumMinusView = null;
  }
}
