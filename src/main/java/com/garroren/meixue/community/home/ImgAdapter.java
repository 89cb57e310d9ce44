/*
 * Shows a list of image paths in a RecyclerView, one ImageHolder per path, each loaded through
 * ImageLoaderUtil. The list is replaced with reset() or extended with addAll(). Taps go to
 * CommunituAdapter.ICallback together with the whole list and the tapped position.
 */
package com.garroren.meixue.community.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ImageHolder> {

    /**
     * The adapter's own list: reset and addAll copy the elements into it, so later changes to the
     * list passed in do not show here.
     */
    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private CommunituAdapter.ICallback mICallback;

    public ImgAdapter(Context context, CommunituAdapter.ICallback callback) {
        mContext = context;
        mICallback = callback;
    }

    public void reset(List<String> data) {
        mData.clear();
        mData.addAll(data);
        // Refreshes everything, because the old and new lists can differ at any position.
        notifyDataSetChanged();
    }

    public boolean addAll(List<String> data) {
        // The old size is the first inserted index: with 3 items and 2 added, positions 3 and 4
        // are reported as inserted.
        int start = mData.size();
        // ArrayList.addAll returns false for an empty list, so in that case nothing is notified
        // and false is returned.
        if (mData.addAll(data)) {
            notifyItemRangeInserted(start, data.size());
            return true;
        }
        return false;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ImageHolder.obtain(mContext, parent);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.bindData(mICallback, mData, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    static class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        private Context mContext;

        /**
         * 请自己设置 LayoutParams
         */
        public static ImageHolder obtain(Context context, ViewGroup parent) {
            // The RecyclerView attaches the view itself, so the parent is passed only to resolve
            // layout params.
            return new ImageHolder(LayoutInflater.from(context)
                    .inflate(R.layout.communitu_recycle_item_iv, parent, false), context);
        }

        public ImageHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = context;
        }

        public void bindData(final CommunituAdapter.ICallback callback, final List<String> allData, final int pos) {
            // The listener is replaced on every bind because holders are recycled. It passes the
            // full list and the bound position, and does nothing when callback is null.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onImageClick(allData, pos);
                    }
                }
            });
            // The delete icon is hidden for every item this adapter shows.
            mIvDel.setVisibility(View.GONE);
            String path = allData.get(pos);
            ImageLoaderUtil.load(mContext, mIvImg, path, PlaceHolderUtil.MIDDLE);
        }
    }

}
