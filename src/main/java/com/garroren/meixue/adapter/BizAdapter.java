/*
 * Concrete adapter that forwards holder creation, binding and view type lookup to BaseAdapterUtil,
 * passing the item at each position from the inherited list.
 */
package com.garroren.meixue.adapter;

import android.content.Context;
import android.view.ViewGroup;

public class BizAdapter extends BaseAdapter {

    public BizAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseAdapterUtil.onCreateViewHolder( parent,  viewType,mContext);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        BaseAdapterUtil.onBindViewHolder(holder,position,mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item's class, so items of different model classes can
        // share one list.
        return BaseAdapterUtil.getItemViewType(mData.get(position));
    }
}
