/*
 * Wires the six view fields of HolderAds1x2 to the views in a row, and clears them again.
 * ButterKnife.bind in the holder's constructor runs this constructor, which finds each view by id
 * in source and casts it to the field's type. unbind later drops the holder reference and nulls
 * the same six fields.
 */
package com.garroren.meixue.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garroren.meixue.R;

public class HolderAds1x2_ViewBinding implements Unbinder {
    private HolderAds1x2 target;

    @UiThread
    public HolderAds1x2_ViewBinding(HolderAds1x2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the inflated layout or if the
        // view has another type. The quoted field name goes into that error message.
        target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
        target.mIvProject = Utils.findRequiredViewAsType(source, R.id.iv_project, "field 'mIvProject'", RoundedImageView.class);
        target.mViewProjectWrapper = Utils.findRequiredViewAsType(source, R.id.view_project_wrapper, "field 'mViewProjectWrapper'", FrameLayout.class);
        target.mTvSample = Utils.findRequiredViewAsType(source, R.id.tv_sample, "field 'mTvSample'", TextView.class);
        target.mIvSample = Utils.findRequiredViewAsType(source, R.id.iv_sample, "field 'mIvSample'", RoundedImageView.class);
        target.mViewSampleWrapper = Utils.findRequiredViewAsType(source, R.id.view_sample_wrapper, "field 'mViewSampleWrapper'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderAds1x2 target = this.target;
        // A second unbind throws, because the first call sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProject = null;
        target.mIvProject = null;
        target.mViewProjectWrapper = null;
        target.mTvSample = null;
        target.mIvSample = null;
        target.mViewSampleWrapper = null;
    }
}
