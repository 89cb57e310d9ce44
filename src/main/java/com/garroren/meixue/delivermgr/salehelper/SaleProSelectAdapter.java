/*
 * Shows a list of sale helper products in a RecyclerView and reports which one the user taps. The
 * adapter keeps the items in mData; each row gets a holder from HolderSaleProSelect.obtain, and
 * onBindViewHolder passes that position's item and the shared click callback to bindData. bindData
 * fills the row, hiding the time text or the price block when their values are empty or zero, and
 * a tap hands the row's model to IItemClickCallback.itemClick.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperItemModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.utils.PriceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SaleProSelectAdapter extends RecyclerView.Adapter<SaleProSelectAdapter.HolderSaleProSelect>
{

    private Context mContext;
    private IItemClickCallback mCallback;

    protected List<SaleHelperItemModel> mData;

    public SaleProSelectAdapter(Context context, IItemClickCallback itemClickCallback)
    {
        mCallback = itemClickCallback;
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Replaces the contents in place without notifying the RecyclerView of any change.
     */
    public void reset(Collection<SaleHelperItemModel> items)
    {
        mData.clear();
        mData.addAll(items);
    }

    public boolean addAll(Collection<SaleHelperItemModel> items)
    {
        // The old size is read before adding so the reported range starts at the first new slot:
        // with 3 items held and 2 added, rows 3 and 4 are reported as inserted.
        int index = mData.size();
        // An empty collection leaves the list unchanged, so this returns false and nothing is
        // notified.
        if (mData.addAll(items))
        {
            notifyItemRangeInserted(index, items.size());
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position)
    {
        return 0;
    }

    @Override
    public HolderSaleProSelect onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return HolderSaleProSelect.obtain(mContext, parent);
    }


    @Override
    public void onBindViewHolder(HolderSaleProSelect holder, int position)
    {
        holder.bindData(mData.get(position), mCallback);
    }


    @Override
    public int getItemCount()
    {
        return mData.size();
    }


    static class HolderSaleProSelect extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_product)
        ImageView mIvProduct;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_life)
        TextView mTvLife;
        @BindView(R.id.view_price_wrapper)
        View mViewPriceWrapper;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        private Context mContext;

        public static HolderSaleProSelect obtain(Context context, ViewGroup parent)
        {
            // Inflated with the parent for its layout params but not attached, since the
            // RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_sale_helper, parent, false);
            return new HolderSaleProSelect(itemView, context);
        }

        public HolderSaleProSelect(View itemView, Context context)
        {
            super(itemView);
            // Fills the @BindView fields from the row view; they stay null until this call.
            ButterKnife.bind(this,itemView);
            mContext = context;
        }

        public void bindData(final SaleHelperItemModel itemModel, final IItemClickCallback itemClickCallback)
        {
            // A new listener is set on every bind so a recycled row reports the item it now shows,
            // not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    itemClickCallback.itemClick(itemModel);
                }
            });

            ImageLoaderUtil.load(mContext, mIvProduct, itemModel.mImg, PlaceHolderUtil.AVATAR);
            mTvTitle.setText(itemModel.mTitle);

            // Rows without a time text hide the label with GONE so it takes no space.
            if (!TextUtils.isEmpty(itemModel.mTimeDesc))
            {
                mTvLife.setVisibility(View.VISIBLE);
                mTvLife.setText(itemModel.mTimeDesc);
            }
            else
            {
                mTvLife.setVisibility(View.GONE);
            }

            // 价格处理
            if (itemModel.mPrice != 0)
            {
                // A zero price hides the whole price block; otherwise the value is formatted by
                // PriceUtils and drawn in the item's own price colour.
                mViewPriceWrapper.setVisibility(View.VISIBLE);
                String price = PriceUtils.getPriceValue(itemModel.mPrice);
                mTvPrice.setText(price);
                mTvPrice.setTextColor(itemModel.mColorPrice);
            }
            else
            {
                mViewPriceWrapper.setVisibility(View.GONE);
            }
        }
    }


    public interface IItemClickCallback
    {
        void itemClick(SaleHelperItemModel itemModel);
    }
}
