/*
 * RecyclerView adapter for the community feed, where each row shows a post's author, time, text,
 * comment count, image grid and follow state. Follow taps go out through ICallback.followClick,
 * comment taps open the comment screen directly, and the same callback is handed to each row's
 * image adapter. When a follow request succeeds, the owner calls updateFollowStatu to store the
 * new state and redraw only that row.
 */
package com.garroren.meixue.community.home;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseAdapter;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.community.home.model.CommunituListModel;
import com.garroren.sdk.TimeUtil;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.view.CircleImageView;

import java.util.List;

public class CommunituAdapter extends BaseAdapter {

    private ICallback mICallback;

    public CommunituAdapter(Context context, ICallback iCallback) {
        super(context);
        this.mICallback = iCallback;
    }

    /**
     * contains matches by equals, while the loop matches by identity, so the status goes to this
     * very object and only its position is redrawn. If the list was replaced in the meantime, for
     * example by a refresh that landed while a follow request was pending, the item is gone and
     * nothing changes.
     */
    public void updateFollowStatu(CommunituListModel.CommsBean itemModel, int followStatu){
        if(!mData.contains(itemModel)){
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if(itemModel == mData.get(i)){
                itemModel.mIsFollowed = followStatu;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommentHolder.obtain(mContext, parent, mICallback);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        holder.bindData(mData.get(position), position);
    }

    public static class CommentHolder extends BaseHolder<CommunituListModel.CommsBean> {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_nick)
        TextView mTvNick;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_follow)
        TextView mTvFollow;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.rv_imgs)
        RecyclerView mRvImgs;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        private ICallback mICallback;

        public static CommentHolder obtain(Context context, ViewGroup parent, ICallback iCallback) {
            View view = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_communitu, parent, false);
            return new CommentHolder(view, context, iCallback);
        }

        /**
         * ButterKnife.bind has to run first because the following lines use mRvImgs. Each holder
         * gets its own image adapter in a three-column grid, which bindData refills for each row.
         */
        public CommentHolder(View itemView, Context context, ICallback iCallback) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
            ImgAdapter imgAdapter = new ImgAdapter(mContext, iCallback);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            mRvImgs.setLayoutManager(manager);
            mRvImgs.setAdapter(imgAdapter);
            mICallback = iCallback;
        }

        @Override
        public void bindData(final CommunituListModel.CommsBean itemModel, final int pos) {
            ImageLoaderUtil.load(mContext, mIvAvatar, itemModel.mAvatar, PlaceHolderUtil.AVATAR);
            mTvNick.setText(itemModel.mNick);
            String timeStr = TimeUtil.getCommunityTime(itemModel.mGmtCreate);
            mTvTime.setText(timeStr);
            mTvContent.setText(itemModel.mContent);
            setComment(itemModel.mCommentCount);
            // The instanceof check guards the cast, and the reused image adapter gets this row's
            // images in place of the previous row's.
            if(mRvImgs.getAdapter() instanceof ImgAdapter){
                ((ImgAdapter) mRvImgs.getAdapter()).reset(itemModel.mImg);
            }
            // Only the value 1 counts as followed ("已关注", selected); any other value shows "未关注",
            // unselected.
            if(itemModel.mIsFollowed == 1){
                mTvFollow.setSelected(true);
                mTvFollow.setText("已关注");
            }else{
                mTvFollow.setSelected(false);
                mTvFollow.setText("未关注");
            }
            // Listeners are set again on every bind so they capture this row's item and position
            // rather than those of the row the holder showed before. The cast means the adapter's
            // context has to be a FragmentActivity.
            mTvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.jumpComment((FragmentActivity) mContext, itemModel.mId);
                }
            });
            mTvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mICallback.followClick(pos, itemModel);
                }
            });
        }

        private void setComment(int comment) {
            // For example, a count of 12 is shown as "12评论".
            mTvComment.setText(String.format("%s评论", comment));
        }
    }

    public interface ICallback {
        void onImageClick(List<String> imgList, int pos);

        void followClick(int pos, CommunituListModel.CommsBean itemModel);
    }
}
