/*
 * Base RecyclerView adapter that holds the item models in one list and reports that list's size as
 * the item count.
 */
package com.garroren.meixue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseHolder> {
    protected List<BaseItemModel> mData;
    protected Context mContext;

    public BaseAdapter(Context context){
        mContext = context;
        mData=new ArrayList<BaseItemModel>();
    }

    /**
     * Replaces the contents without notifying observers, so the caller must refresh the view
     * itself, for example with notifyDataSetChanged.
     */
    public void reset(Collection<? extends BaseItemModel> collection){
        mData.clear();
        mData.addAll(collection);
    }

    public boolean addAll(Collection<? extends BaseItemModel> collection){
        int prevCount=mData.size();
        // Example: with 5 items held and 3 added, observers hear of 3 insertions starting at
        // position 5; an empty collection changes nothing and returns false.
        if(mData.addAll(collection)){
            notifyItemRangeInserted(prevCount,collection.size());
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
