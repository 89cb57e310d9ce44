/*
 * Shows a title row with an optional icon. obtain inflates the title layout and returns the holder
 * typed as the raw BaseHolder, and the constructor binds the icon and title views. bindData shows
 * the icon only for a nonzero resource id.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.TitleBarModel;

/**
 * Description : 标题行，图标为0时隐藏图标
 */

public class HolderTitle extends BaseHolder<TitleBarModel> {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Callers get the raw BaseHolder type, so the model type is not checked at compile time when
     * binding through this reference.
     */
    public static BaseHolder obtain(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_titlebar, parent, false);
        return new HolderTitle(view, context);
    }


    public HolderTitle(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(TitleBarModel itemModel, int position) {
        // Android resource ids are never 0, so 0 means no icon: mIcon 0 hides the view, while a
        // drawable id shows it.
        if (itemModel.mIcon == 0) {
            mIvIcon.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a reused holder may still be GONE from an
            // earlier row that had no icon.
            mIvIcon.setVisibility(View.VISIBLE);
            mIvIcon.setImageResource(itemModel.mIcon);
        }
        mTvTitle.setText(itemModel.mTitle);
    }
}
