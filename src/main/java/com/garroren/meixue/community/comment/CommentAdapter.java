/*
 * Shows a list of comments in a RecyclerView. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder passes that holder the item at the position in the base adapter's
 * mData, together with the position. Each holder fills the avatar, nick, time and content from a
 * CommsBean. When the row's comment icon is tapped, it reports the bound item and position through
 * the ICallback handed to the adapter's constructor, which every holder shares.
 */
package com.garroren.meixue.community.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseAdapter;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.community.comment.model.CommentListModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.view.CircleImageView;

public class CommentAdapter extends BaseAdapter {

    /**
     * Implemented by the screen that owns the list; it receives the tapped row's item and the
     * position the row was bound at.
     */
    public interface ICallback{
        void commentClick(CommentListModel.CommsBean model, int pos);
    }

    private ICallback mCallback;

    public CommentAdapter(Context context, ICallback callback) {
        super(context);
        mCallback = callback;
    }

    @Override public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommentHolder.obtain(mContext, parent, mCallback);
    }

    @Override public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    public static class CommentHolder extends BaseHolder<CommentListModel.CommsBean> {
        @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
        @BindView(R.id.tv_nick) TextView mTvNick;
        @BindView(R.id.tv_time) TextView mTvTime;
        @BindView(R.id.iv_comment) ImageView mIvComment;
        @BindView(R.id.tv_content) TextView mTvContent;
        ICallback mCallback;

        public static CommentHolder obtain(Context context, ViewGroup parent, ICallback callback) {
            return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.communitu_recycle_item_comment, parent, false), context, callback);
        }

        public CommentHolder(View itemView, Context context, ICallback callback) {
            super(itemView, context);
            // The annotated views are bound here, in the constructor, because bindData
            // dereferences them on every bind.
            ButterKnife.bind(this, itemView);
            mCallback = callback;
        }

        @Override public void bindData(CommentListModel.CommsBean model, int pos) {
            ImageLoaderUtil.load(mContext, mIvAvatar, model.mAvatar, PlaceHolderUtil.AVATAR);
            mTvNick.setText(model.mNick);
            mTvTime.setText(model.mTimeDesc);
            mTvContent.setText(model.mContent);
            // Each bind replaces the listener, so a recycled row reports the item it shows now.
            // pos is fixed at bind time and does not follow later moves of the row.
            mIvComment.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    mCallback.commentClick(model, pos);
                }
            });
        }
    }
}
