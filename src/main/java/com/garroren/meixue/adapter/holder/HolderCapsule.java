/*
 * Shows a single image row. obtain inflates the capsule layout, the constructor binds the image
 * view through ButterKnife, and bindData loads one image URL into it with the banner placeholder.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.CapsuleModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;

public class HolderCapsule extends BaseHolder<CapsuleModel> {
    @BindView(R.id.iv_capsule)
    ImageView mIvCapsule;

    public static HolderCapsule obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_capsule, parent, false);
        return new HolderCapsule(itemView, context);
    }

    public HolderCapsule(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final CapsuleModel data, int position) {
        // Only the first entry of mHomeMiddle is shown. An empty list throws here, and any later
        // entries are ignored.
        ImageLoaderUtil.load(mContext, mIvCapsule, data.mHomeMiddle.get(0).mImg.mUrl, PlaceHolderUtil.BANNER);
    }
}
