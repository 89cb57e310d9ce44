/*
 * Renders a spacer row whose height comes from the model. obtain inflates the layout, ButterKnife
 * binds the single line view, and bindData sets that view's height.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.BundleLineModel;
import com.garroren.sdk.utils.CommonUtil;

public class HolderBundleLine extends BaseHolder<BundleLineModel> {
    @BindView(R.id.view_bundle_line)
    View mView;

    public static HolderBundleLine obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_bundleline, parent, false);
        return new HolderBundleLine(itemView, context);
    }

    public HolderBundleLine(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BundleLineModel data, int position) {
        // A null model leaves the view untouched, so a recycled row keeps whatever height its last
        // bind gave it.
        if (data == null) {
            return;
        }

        // The existing layout params object is changed in place, with its height set to mHeight
        // passed through CommonUtil.dip2px.
        mView.getLayoutParams().height = CommonUtil.dip2px(data.mHeight);
    }
}
