/*
 * Wires SaleHelperAct's four view fields to views in its layout by id and routes clicks on the
 * back view to backClick; unbind reverses this. Each lookup is required, so a missing id throws
 * during construction instead of leaving a null field.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.garroren.meixue.R;

public class SaleHelperAct_ViewBinding implements Unbinder {
    private SaleHelperAct target;
    private View viewBack;

    @UiThread
    public SaleHelperAct_ViewBinding(SaleHelperAct target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleHelperAct_ViewBinding(final SaleHelperAct target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.view_back, "field 'mViewBack' and method 'backClick'");
        target.mViewBack = view;
        // Kept in its own field so unbind can still remove the listener after the target's field
        // is nulled.
        viewBack = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // calls backClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mScrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.incicator_trade, "field 'mScrollIndicatorView'", ScrollIndicatorView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_trade, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleHelperAct target = this.target;
        // The first call nulls target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewBack = null;
        target.mTvTitle = null;
        target.mScrollIndicatorView = null;
        target.mViewPager = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
