/*
 * Shows one member row with an avatar, a name, a description and a level label. obtain inflates
 * the row layout, ButterKnife binds the four views, and bindData copies the model's fields into
 * them.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.MemberItemModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.view.CircleImageView;

public class HolderMemberItem extends BaseHolder<MemberItemModel> {
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.tv_delegate)
    TextView mTvDelegate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public static HolderMemberItem obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_member_item, parent, false);
        return new HolderMemberItem(itemView, context);
    }

    public HolderMemberItem(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(MemberItemModel data, int position) {
        // The avatar uses the AVATAR placeholder. No field is checked for null, so each view
        // receives the model value as it is.
        ImageLoaderUtil.load(mContext, mIvHeader, data.mAvatar, PlaceHolderUtil.AVATAR);
        mTvTitle.setText(data.mName);
        mTvDesc.setText(data.mDesc);
        // mLevel goes into the view named tv_delegate.
        mTvDelegate.setText(data.mLevel);
    }
}
