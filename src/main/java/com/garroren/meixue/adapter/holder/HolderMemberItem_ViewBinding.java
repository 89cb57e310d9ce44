/*
 * Assigns HolderMemberItem's four view fields from the row by id, and clears them on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.sdk.view.CircleImageView;

public class HolderMemberItem_ViewBinding implements Unbinder {
    private HolderMemberItem target;

    @UiThread
    public HolderMemberItem_ViewBinding(HolderMemberItem target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type. The quoted
        // field name appears in that error.
        target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
        target.mTvDelegate = Utils.findRequiredViewAsType(source, R.id.tv_delegate, "field 'mTvDelegate'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderMemberItem target = this.target;
        // unbind works only once: target is set to null before the fields are cleared, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHeader = null;
        target.mTvDelegate = null;
        target.mTvTitle = null;
        target.mTvDesc = null;
    }
}
