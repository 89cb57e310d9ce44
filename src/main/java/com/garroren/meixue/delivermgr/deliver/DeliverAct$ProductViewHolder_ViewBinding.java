/*
 * Binds a DeliverAct.ProductViewHolder to the views inside one product item. The constructor finds
 * seven required views under the given source view and stores them in the holder's fields. It also
 * routes clicks on the minus and plus labels to minusClick and plusClick. Those two clickable
 * views are kept here so that unbind can later detach their listeners. unbind then clears the
 * holder's fields and may run only once.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.SquareImageView;

public class DeliverAct$ProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private DeliverAct.ProductViewHolder target;

  private View tvNumMinus;

  private View tvNumPlus;

  @UiThread
  public DeliverAct$ProductViewHolder_ViewBinding(final DeliverAct.ProductViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", SquareImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mViewCountWrapper = Utils.findRequiredView(source, R.id.view_count_wrapper, "field 'mViewCountWrapper'");
    // The minus view is looked up once as a plain View so the same reference serves both the cast
    // field and the listener; findRequiredView fails with a message naming the field and method
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_num_minus, "field 'mTvNumMinus' and method 'minusClick'");
    target.mTvNumMinus = Utils.castView(view, R.id.tv_num_minus, "field 'mTvNumMinus'", TextView.class);
    tvNumMinus = view;
    // The debouncing listener ignores further taps until its posted re-enable runs on the main
    // thread, so a fast double tap reaches minusClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusClick();
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_plus, "field 'mTvNumPlus' and method 'plusClick'");
    target.mTvNumPlus = Utils.castView(view, R.id.tv_num_plus, "field 'mTvNumPlus'", TextView.class);
    tvNumPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plusClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliverAct.ProductViewHolder target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProduct = null;
    target.mTvProductTitle = null;
    target.mTvProperty = null;
    target.mViewCountWrapper = null;
    target.mTvNumMinus = null;
    target.mTvNum = null;
    target.mTvNumPlus = null;

    // Removing the listeners drops the anonymous classes that refer to the holder, so these views
    // no longer keep it reachable.
    tvNumMinus.setOnClickListener(null);
    tvNumMinus = null;
    tvNumPlus.setOnClickListener(null);
    tvNumPlus = null;
  }
}
