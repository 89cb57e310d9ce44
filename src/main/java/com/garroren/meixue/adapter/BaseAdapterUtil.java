/*
 * Maps item model classes to RecyclerView view type ints and creates the matching holder for each
 * type, so adapters such as BizAdapter only delegate. The static map is keyed by each model's
 * exact runtime class. getItemViewType looks the class up; the adapter passes that int to
 * onCreateViewHolder, whose switch picks a holder; and onBindViewHolder hands the item at that
 * position to the holder's bindData. Adding an item model needs a map entry and, unless it should
 * show as a product, a switch case.
 */
package com.garroren.meixue.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garroren.meixue.adapter.holder.HolderBundleLine;
import com.garroren.meixue.adapter.holder.HolderIcon1x4;
import com.garroren.meixue.adapter.holder.HolderMemberItem;
import com.garroren.meixue.adapter.holder.HolderOrderProductItem;
import com.garroren.meixue.adapter.holder.HolderOrderRetailItem;
import com.garroren.meixue.adapter.holder.HolderProduct;
import com.garroren.meixue.adapter.holder.HolderTeamKpiItem;
import com.garroren.meixue.adapter.holder_model.BundleLineModel;
import com.garroren.meixue.adapter.holder_model.Icon1x4Model;
import com.garroren.meixue.adapter.holder_model.MemberItemModel;
import com.garroren.meixue.adapter.holder_model.OrderListProductModel;
import com.garroren.meixue.adapter.holder_model.OrderListRetailModel;
import com.garroren.meixue.adapter.holder_model.ProductModel;
import com.garroren.meixue.adapter.holder_model.TeamKipItemModel;
import com.garroren.meixue.adapter.holder_model.TradePayProductModel;

import java.lang.reflect.Type;
import java.util.HashMap;

public class BaseAdapterUtil {
    public static final int TYPE_LINE = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_ICON_1x5 = 2;
    public static final int TYPE_TRADE_PAY_PRODUCT = 3;
    public static final int TYPE_MEMBER_ITEM = 4;
    public static final int TYPE_ORDERLIST_IRTEM=6;
    public static final int TYPE_ORDERLIST_RETAIL=7;
    public static final int TYPE_TEAM_KPI=8;

    /**
     * Lookup is by exact class, so a subclass of a mapped model finds no entry.
     */
    public static HashMap<Type,Integer > mMappingType = new HashMap<Type,Integer>();
    static {
        mMappingType.put(ProductModel.class, TYPE_PRODUCT);
        //1*4ICON
        mMappingType.put(Icon1x4Model.class,TYPE_ICON_1x5);
        mMappingType.put(BundleLineModel.class,TYPE_LINE);
        mMappingType.put(TradePayProductModel.class,TYPE_TRADE_PAY_PRODUCT);
        mMappingType.put(MemberItemModel.class,TYPE_MEMBER_ITEM);
        mMappingType.put(OrderListProductModel.class,TYPE_ORDERLIST_IRTEM);
        mMappingType.put(OrderListRetailModel.class,TYPE_ORDERLIST_RETAIL);
        mMappingType.put(TeamKipItemModel.class,TYPE_TEAM_KPI);
    }


    public static BaseHolder onCreateViewHolder(ViewGroup parent, int viewType, Context context){
        BaseHolder baseHolder = null;
        // TYPE_TRADE_PAY_PRODUCT (3) has no case here, so TradePayProductModel items fall to
        // default and get a HolderProduct, as does any other unlisted int.
        switch (viewType){
            case TYPE_LINE:
                baseHolder = HolderBundleLine.obtain(context,parent);
                break;
            case TYPE_PRODUCT:
                baseHolder = HolderProduct.obtain(context,parent);
                break;
            case  TYPE_ICON_1x5:
                baseHolder = HolderIcon1x4.obtain(context,parent);
                break;
            case TYPE_MEMBER_ITEM:
                baseHolder = HolderMemberItem.obtain(context,parent);
                break;
            case TYPE_ORDERLIST_IRTEM:
                baseHolder =HolderOrderProductItem.obtain(context,parent);
                break;
            case TYPE_ORDERLIST_RETAIL:
                baseHolder =HolderOrderRetailItem.obtain(context,parent);
                break;
            case TYPE_TEAM_KPI:
                baseHolder=HolderTeamKpiItem.obtain(context,parent);
                break;
            default:
                baseHolder = HolderProduct.obtain(context,parent);
        }

        return baseHolder;
    }

    public static void onBindViewHolder(BaseHolder holder,int position,BaseItemModel itemModel){
        // BaseHolder is used raw, so the item's type is only checked when the holder's bindData
        // casts it; map and switch must pair each model with its own holder or binding throws
        // ClassCastException.
        holder.bindData(itemModel,position);
    }

    /**
     * 注意：有几个就必须有几个，不然无法显示
     * @param itemModel
     * @return
     */
    public static int getItemViewType(BaseItemModel itemModel){
        // The Integer from the map is unboxed, so an item whose class has no entry throws
        // NullPointerException instead of getting a default type.
        return mMappingType.get(itemModel.getClass());
    }





}
