/*
 * Binds HolderCapsule's mIvCapsule field to the iv_capsule view, and clears it on unbind.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;

public class HolderCapsule_ViewBinding implements Unbinder {
    private HolderCapsule target;

    @UiThread
    public HolderCapsule_ViewBinding(HolderCapsule target, View source) {
        this.target = target;

        // Throws if iv_capsule is missing from the layout or is not an ImageView.
        target.mIvCapsule = Utils.findRequiredViewAsType(source, R.id.iv_capsule, "field 'mIvCapsule'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderCapsule target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCapsule = null;
    }
}
