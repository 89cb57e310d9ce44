/*
 * Supplies message rows to a RecyclerView. onCreateViewHolder inflates a row through
 * MsgHolder.obtain, and onBindViewHolder passes the item at that position in the inherited mData
 * list to the holder's bindData. MsgHolder finds its three text views with ButterKnife when it is
 * constructed and fills them from a MsgListModel.Item.
 */
package com.garroren.meixue.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseAdapter;
import com.garroren.meixue.adapter.BaseHolder;

public class MsgAdapter extends BaseAdapter {


    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return MsgHolder.obtain(mContext, viewGroup);
    }

    @Override
    public void onBindViewHolder(BaseHolder baseHolder, int position) {
        baseHolder.bindData(mData.get(position), position);
    }


    public static class MsgHolder extends BaseHolder<MsgListModel.Item> {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_time)
        TextView mTvTime;


        public static MsgHolder obtain(Context context, ViewGroup viewGroup) {
            // Inflating with the parent but with attachToRoot false applies the parent's layout
            // params and leaves attaching the row to the RecyclerView.
            return new MsgHolder(LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_msglist_item, viewGroup, false), context);
        }

        public MsgHolder(View itemView, Context context) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData(MsgListModel.Item data, int pos) {
            mTvTitle.setText(data.mTitle);
            mTvContent.setText(data.mMsg);
            mTvTime.setText(data.mTimeDesc);
        }
    }
}
