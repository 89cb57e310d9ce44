/*
 * Binds ConfirmDialog's fields to views in the inflated layout and routes clicks on cancel,
 * confirm and the verify wrapper to the dialog's methods. unbind clears every field and listener,
 * and it may be called only once.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.meixue.verify.VerifyView;

public class ConfirmDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the bindings as cleared.
     */
    private ConfirmDialog target;

    /**
     * Kept so that unbind can detach the listeners installed here.
     */
    private View cancelView;
    private View confirmView;
    private View verifyWrapperView;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from the layout or the view has another
        // type, naming the field in its message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'cancelClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        // The debouncing listener ignores further clicks on any bound view until the main thread
        // has run the posted re-enable, which limits double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'confireClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confireClick();
            }
        });

        target.mEtCodeVerify = Utils.findRequiredViewAsType(source, R.id.et_code_verify, "field 'mEtCodeVerify'", AppCompatEditText.class);
        target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", VerifyView.class);
        view = Utils.findRequiredView(source, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper' and method 'verifyGetClick'");
        target.mViewVerifyWrapper = Utils.castView(view, R.id.view_verify_wrapper, "field 'mViewVerifyWrapper'", FrameLayout.class);
        verifyWrapperView = view;
        verifyWrapperView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.verifyGetClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmDialog target = this.target;
        // A second unbind throws, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the dialog drop its view references once its view is gone.
        target.mTvTitle = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mEtCodeVerify = null;
        target.mTvGetVerifyCode = null;
        target.mViewVerifyWrapper = null;

        // The listeners are removed so the views no longer reference this binding or the dialog.
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        verifyWrapperView.setOnClickListener(null);
        verifyWrapperView = null;
    }
}
