/*
 * Shows one team member row. obtain inflates the member layout, and the constructor binds a
 * circular avatar and three text views. bindData fills the avatar, name, description and level
 * from a TeamKipItemModel.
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
import com.garroren.meixue.adapter.holder_model.TeamKipItemModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.view.CircleImageView;

public class HolderTeamKpiItem extends BaseHolder<TeamKipItemModel> {
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.tv_delegate)
    TextView mTvDelegate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public static HolderTeamKpiItem obtain(Context context, ViewGroup parent) {
        // attachToRoot false: parent supplies layout params and the caller attaches the view.
        View convertView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_member_item, parent, false);
        return new HolderTeamKpiItem(convertView, context);
    }

    public HolderTeamKpiItem(View itemView, Context context) {
        super(itemView, context);
        // Binds the fields that bindData writes to; they stay null until this runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(TeamKipItemModel itemModel, int position) {
        // The avatar uses the AVATAR placeholder constant, while the product rows use MIDDLE.
        ImageLoaderUtil.load(mContext,mIvHeader,itemModel.mAvatar, PlaceHolderUtil.AVATAR);
        mTvTitle.setText(itemModel.mName);
        mTvDesc.setText(itemModel.mDesc);
        // The level text goes into the view bound as mTvDelegate.
        mTvDelegate.setText(itemModel.mLevel);
    }
}
