/*
 * Binds HolderLooper's mBanner field to the banner view in the row, and nulls it again on unbind.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.youth.banner.Banner;

public class HolderLooper_ViewBinding implements Unbinder {
    private HolderLooper target;

    @UiThread
    public HolderLooper_ViewBinding(HolderLooper target, View source) {
        this.target = target;

        // Throws if the layout lacks the banner id or if that view is not a Banner.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderLooper target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
