/*
 * Shows the images picked for a post in a RecyclerView grid, followed by one trailing plus cell
 * for adding more. The item count is always the image count plus one and the last position is the
 * plus cell, so each position below mData.size() maps straight to mData. Upload progress comes in
 * through startUpload, completedUpload and updateSuccess, which set flags on the shared
 * ImageItemModel objects, and allowPublish reports whether every image has finished uploading.
 * Delete and plus clicks go out through ICallback.
 */
package com.garroren.meixue.community.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.community.publish.model.ImageItemModel;
import com.garroren.sdk.application.MyApplication;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class PublishImgAdapter extends RecyclerView.Adapter {

    public static final int TYPE_IMG = 0;
    public static final int TYPE_PLUS = 1;

    private Context mContext;

    /**
     * getData hands out this live list, so changes made through it bypass the notify calls.
     */
    private List<ImageItemModel> mData = new ArrayList<>();

    private ICallback mICallback;

    public PublishImgAdapter(Context context) {
        mContext = context;
    }

    public void setLsn(ICallback lsn) {
        mICallback = lsn;
    }

    public int getCurSize() {
        return mData.size();
    }

    public List<ImageItemModel> getData() {
        return mData;
    }

    /**
     * False for an empty list, so a post needs at least one image; with two images where one is
     * still uploading it also returns false.
     */
    public boolean allowPublish() {
        if (mData.size() == 0) {
            return false;
        }
        for (ImageItemModel model : mData) {
            if (!model.isUploadCompleted) {
                return false;
            }
        }
        return true;
    }

    /**
     * Out-of-range positions, such as a stale pos after an earlier delete, are ignored.
     */
    public void delItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        // captured positions in the holders shift, so rebind everything
        notifyDataSetChanged();
    }

    /**
     * Only updates the model and sends no notify; rows load their thumbnail from the local path,
     * not from mUrl.
     */
    public void updateSuccess(ImageItemModel item, PostImagePresenter.ImagePostModel result) {
        item.isUploadCompleted = true;
        item.mUrl = result.mData;
    }

    /**
     * The loop matches by reference, so the item must be the same object held in mData, as
     * PostImagePresenter passes back; it shows the progress bar on that row.
     */
    public void startUpload(ImageItemModel item) {
        if (!mData.contains(item)) {
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            ImageItemModel next = mData.get(i);
            if (next == item) {
                next.isShowPb = true;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Mirror of startUpload: hides the progress bar on the matching row.
     */
    public void completedUpload(ImageItemModel item) {
        if (!mData.contains(item)) {
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            ImageItemModel next = mData.get(i);
            if (next == item) {
                next.isShowPb = false;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's list.
     */
    public void reset(List<ImageItemModel> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns false when data is empty, since List.addAll then reports no change; with 2 existing
     * and 3 new items the inserted range is positions 2 to 4.
     */
    public boolean addAll(List<ImageItemModel> data) {
        int size = mData.size();
        if (mData.addAll(data)) {
            notifyItemRangeInserted(size, data.size());
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PLUS) {
            return PlusHolder.obtain(mContext, parent);
        } else {
            return ImageHolder.obtain(mContext, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_PLUS) {
            ((PlusHolder) holder).bindData(mICallback);
        } else {
            ((ImageHolder) holder).bindData(mData.get(position), position, mICallback);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 images getItemCount is 4, so positions 0 to 2 are TYPE_IMG and 3 is TYPE_PLUS;
        // with none, position 0 is the plus cell.
        if (mData.size() == 0 || position == getItemCount() - 1) {
            return TYPE_PLUS;
        }
        return TYPE_IMG;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the plus cell, which is always present.
        return mData.size() + 1;
    }

    static class PlusHolder extends RecyclerView.ViewHolder {

        public static PlusHolder obtain(Context context, ViewGroup parent) {
            return new PlusHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.communitu_recycle_item_iv_plus, parent, false));
        }

        public PlusHolder(View itemView) {
            super(itemView);
        }

        /**
         * The listener is replaced on each bind, and a null callback is checked at click time.
         */
        public void bindData(final ICallback iCallback) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iCallback == null) {
                        return;
                    }
                    iCallback.onPlusItemClick();
                }
            });
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.iv_progressbar)
        MaterialProgressBar mIvProgressbar;

        private Context mContext;
        private int mImgWidth;


        public static ImageHolder obtain(Context context, ViewGroup parent) {
            return new ImageHolder(LayoutInflater
                    .from(context)
                    .inflate(R.layout.communitu_recycle_item_iv, parent, false), context);
        }

        /**
         * Fits four square cells across the screen with three 2dp gaps, the gap truncated to whole
         * pixels before tripling; at 1080 pixels and density 3.0 this gives (1080 - 6 * 3) / 4 =
         * 265.
         */
        public int getImageItemWidth() {
            int sreenWidth = MyApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
            return (sreenWidth - (int) (2 * MyApplication.getApplication().getResources().getDisplayMetrics().density) * 3) / 4;
        }

        public ImageHolder(View view, Context context) {
            super(view);
            // Must run before bindData, which uses the injected views.
            ButterKnife.bind(this, view);
            mContext = context;
            mImgWidth = getImageItemWidth();
        }

        /**
         * The thumbnail is loaded from model.path as an mImgWidth square, and the delete click
         * reports the pos captured at this bind.
         */
        public void bindData(final ImageItemModel model, final int pos, final ICallback iCallback) {
            mIvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iCallback == null) {
                        return;
                    }
                    iCallback.onDelClick(pos);
                }
            });
            ImageLoaderUtil.loadResOverride(mContext, mIvImg, model.path, PlaceHolderUtil.SMALL, mImgWidth, mImgWidth);
            // Mirrors isShowPb, which startUpload and completedUpload toggle around each upload.
            if (model.isShowPb) {
                mIvProgressbar.setVisibility(View.VISIBLE);
            } else {
                mIvProgressbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onDelClick receives the adapter position, which equals the index in mData that delItem
     * expects.
     */
    public interface ICallback {
        void onDelClick(int pos);

        void onPlusItemClick();

    }
}
