/*
 * Feeds the home grid a mixed list: a block of header rows built from ad data, followed by product
 * cards. Each item's model class is mapped through mTypeList to a view type, and
 * onCreateViewHolder turns that type into the matching holder. setAdsItem and reset both keep
 * mHeaderItems at the front of mData, so ads and product pages can arrive in either order. Once
 * attached, the adapter installs a span lookup where products take one column and every other row
 * takes the full width.
 */
package com.garroren.meixue.ms;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseAdapter;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.adapter.holder.HolderAds1x2;
import com.garroren.meixue.adapter.holder.HolderBundleLine;
import com.garroren.meixue.adapter.holder.HolderCapsule;
import com.garroren.meixue.adapter.holder.HolderIcon1x4;
import com.garroren.meixue.adapter.holder.HolderLooper;
import com.garroren.meixue.adapter.holder.HolderProduct;
import com.garroren.meixue.adapter.holder.HolderTitle;
import com.garroren.meixue.adapter.holder_model.Ads1x2Model;
import com.garroren.meixue.adapter.holder_model.BundleLineModel;
import com.garroren.meixue.adapter.holder_model.CapsuleModel;
import com.garroren.meixue.adapter.holder_model.Icon1x4Model;
import com.garroren.meixue.adapter.holder_model.LooperModel;
import com.garroren.meixue.adapter.holder_model.ProductModel;
import com.garroren.meixue.adapter.holder_model.TitleBarModel;
import com.garroren.sdk.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class MsHomeAdapter extends BaseAdapter {
    public static final int TYPE_LINE = 0;
    /**
     * ItemDecoration gives only this type its column offsets.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_ICON_1x5 = 2;
    public static final int TYPE_TITLE_BAR = 3;
    public static final int TYPE_LOOPER = 4;
    public static final int TYPE_CAPSILE = 5;
    public static final int TYPE_1x2_ADS = 6;

    private List<BaseItemModel> mHeaderItems = new ArrayList<>();

    /**
     * Keyed by the exact runtime class of each model, as getItemViewType looks it up with
     * getClass().
     */
    private HashMap<Type,Integer> mTypeList;

    private void init(){
        mTypeList = new HashMap<>();
        mTypeList.put(ProductModel.class,TYPE_PRODUCT);
        mTypeList.put(Icon1x4Model.class,TYPE_ICON_1x5);
        mTypeList.put(BundleLineModel.class,TYPE_LINE);
        mTypeList.put(TitleBarModel.class,TYPE_TITLE_BAR);

        mTypeList.put(LooperModel.class,TYPE_LOOPER);
        mTypeList.put(CapsuleModel.class,TYPE_CAPSILE);
        mTypeList.put(Ads1x2Model.class,TYPE_1x2_ADS);
    }

    public MsHomeAdapter(Context context) {
        super(context);
        init();
    }


    public void setAdsItem(LooperModel looperModel, CapsuleModel capsuleModel, Icon1x4Model iconModel, Ads1x2Model ads1x2Model) {
        // A later ads answer replaces the header block instead of adding a second one.
        mData.removeAll(mHeaderItems);
        // removeAll matches the previous header objects by equals, so they leave mData wherever
        // they sit before the list is rebuilt.
        mHeaderItems.clear();
        // Rows are built in this order: looper; icons followed by a 5 line; title bar plus capsule
        // followed by a 10 line; then the 1x2 ads. A null model drops out together with its title
        // or line.
        if (looperModel != null){
            mHeaderItems.add(0,looperModel);
        }

        if (iconModel != null){
            mHeaderItems.add(iconModel);
            mHeaderItems.add(new BundleLineModel(5));
        }
        if (capsuleModel != null){
            TitleBarModel titleBarModel = new TitleBarModel();
            titleBarModel.mTitle = "限时活动";
            titleBarModel.mIcon = R.drawable.mei_icon_limit_alarm;
            mHeaderItems.add(titleBarModel);
            mHeaderItems.add(capsuleModel);
            mHeaderItems.add(new BundleLineModel(10));

        }
        if (ads1x2Model != null){
            mHeaderItems.add(ads1x2Model);
        }
        // The headers are inserted at index 0, so any products already loaded stay after them.
        mData.addAll(0,mHeaderItems);
        // A full refresh is used because the positions of all the products shift.
        notifyDataSetChanged();

    }
    /**
     * Rebuilds mData as headers followed by the new data but does not notify; MsHomeFragment calls
     * notifyDataSetChanged right after.
     */
    @Override
    public void reset(Collection<? extends BaseItemModel> data) {
        mData.clear();
        if (mHeaderItems.size() > 0){
            mData.addAll(mHeaderItems);
        }
        mData.addAll(data);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        // Every type value that mTypeList can produce has a case here.
        switch (viewType){
            case TYPE_ICON_1x5:
                holder = HolderIcon1x4.obtain(mContext,parent);
                break;
            case TYPE_PRODUCT:
                holder = HolderProduct.obtain(mContext,parent);
                break;
            case TYPE_TITLE_BAR:
                holder = HolderTitle.obtain(mContext,parent);
                break;
            case TYPE_LOOPER:
                holder = HolderLooper.obtain(mContext,parent);
                break;
            case TYPE_LINE:
                holder = HolderBundleLine.obtain(mContext,parent);
                break;
            case TYPE_CAPSILE:
                holder = HolderCapsule.obtain(mContext,parent);
                break;
                case TYPE_1x2_ADS:
                    holder = HolderAds1x2.obtain(mContext,parent);
                    break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The holder receives the model at this adapter position together with the position
        // itself.
        holder.bindData(mData.get(position),position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a GridLayoutManager to be set before the adapter is attached, which
        // MsHomeFragment.initView does.
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // 设置RecyclerView布局
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                // 商品占一格，其余占满整行
                if(adapter.getItemViewType(position) == TYPE_PRODUCT){
                    return 1;
                }else{
                    // With the fragment's 2 spans, a banner or title takes both columns, and the
                    // next product starts a new row at span 0.
                    return layoutManager.getSpanCount();
                }
            }

        });


    }

    @Override
    public int getItemViewType(int position) {
        // An out-of-range position is logged and falls back to 0, which is TYPE_LINE.
        if(position >= 0 && position < mData.size()){
            BaseItemModel item = mData.get(position);
            // Only the model classes registered in init map to a view type.
            return mTypeList.get(item.getClass());
        }

        LogUtils.i("StoreRvAdapter:", "position = " + position);
        return 0;
    }
}
