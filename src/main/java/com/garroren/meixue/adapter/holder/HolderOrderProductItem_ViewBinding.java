/*
 * Assigns the eight view fields of HolderOrderProductItem from the row by id, and clears them on
 * unbind. ButterKnife.bind in the holder's constructor runs this constructor. unbind drops the
 * holder reference and sets each of the same eight fields to null.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class HolderOrderProductItem_ViewBinding implements Unbinder {
    private HolderOrderProductItem target;

    @UiThread
    public HolderOrderProductItem_ViewBinding(HolderOrderProductItem target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the inflated layout or the view is not the
        // field's type, and the error names the field.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvFinalCount = Utils.findRequiredViewAsType(source, R.id.tv_final_count, "field 'mTvFinalCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderOrderProductItem target = this.target;
        // A second unbind throws, because target is already null. The @CallSuper mark requires any
        // subclass that overrides unbind to call this one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvPayStatus = null;
        target.mIvProduct = null;
        target.mTvTitle = null;
        target.mTvProperty = null;
        target.mTvPrice = null;
        target.mTvCount = null;
        target.mTvFinalCount = null;
    }
}
