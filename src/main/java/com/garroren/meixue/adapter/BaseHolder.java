/*
 * Base RecyclerView holder that keeps the Context it was built with and lets subclasses fill their
 * views from one model of type T per bindData call.
 */
package com.garroren.meixue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseHolder<T extends BaseItemModel> extends RecyclerView.ViewHolder {
    protected Context mContext;
    public BaseHolder(View itemView,Context context) {
        super(itemView);
        mContext=context;
    }
    public abstract void bindData(T data,int position);
}
