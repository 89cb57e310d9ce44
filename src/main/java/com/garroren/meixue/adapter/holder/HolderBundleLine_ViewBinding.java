/*
 * Connects HolderBundleLine's mView to the view_bundle_line view when the holder is bound, and
 * nulls it on unbind.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class HolderBundleLine_ViewBinding implements Unbinder {
    private HolderBundleLine target;

    @UiThread
    public HolderBundleLine_ViewBinding(HolderBundleLine target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no view with this id. No cast is needed
        // because the field is a plain View.
        target.mView = Utils.findRequiredView(source, R.id.view_bundle_line, "field 'mView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderBundleLine target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mView = null;
    }
}
