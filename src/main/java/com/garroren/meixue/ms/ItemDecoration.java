/*
 * Gives the product cells of a grid a split gutter: getItemOffsets reserves half the padding on
 * the inner side of each product cell, and onDraw fills that same strip with the builder's colour.
 * Together, two neighbouring cells show one padding-wide divider. Both methods learn a cell's
 * column through a GridLayoutManager's SpanSizeLookup; for any other layout manager, getSpanCount
 * or getSpanIndex returns -1. Instances are created only through GridLayoutBuilder.
 */
package com.garroren.meixue.ms;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.garroren.meixue.R;
import com.garroren.sdk.application.MyApplication;

/**
 * Splits the gap between two grid columns. Items whose view type is MsHomeAdapter.TYPE_PRODUCT
 * get half the padding on their inner side, and every other type gets no offset.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mPadding;
    private int mSidePadding,mTopPadding,mBottomPadding;

    private ItemDecoration(GridLayoutBuilder builder) {
        // A colour id of 0 leaves mPaint null, which makes onDraw draw nothing while
        // getItemOffsets still applies the offsets.
        if(builder.color != 0){
            this.mPaint = new Paint();
            this.mPaint.setColor(MyApplication.getApplication().getResources().getColor(builder.color));
        }

        mSidePadding = builder.sidePadding;
        mTopPadding = builder.topPadding;
        mBottomPadding = builder.bottomPadding;
        this.mPadding = builder.padding;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(this.mPaint == null) return;
        int spanCount = this.getSpanCount(parent);
        // -1 means the layout manager is neither grid type, so there is no column to draw against.
        if (spanCount < 0) return;
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            // Type and column belong to the child's adapter position, not to its index on screen.
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos < 0) continue;

            if (parent.getAdapter().getItemViewType(pos) == MsHomeAdapter.TYPE_PRODUCT){
                float top = (float)child.getTop() ;
                float bottom = (float)child.getBottom() ;
                float right = (float)child.getRight() ;
                float left = (float)child.getLeft();
                // Column 0 gets its strip just right of the cell, and any other column just left
                // of it. With padding 10, a left cell ending at 500 fills 500..505 and its
                // neighbour starting at 510 fills 505..510. mPadding / 2 is integer division, so
                // an odd padding of 5 leaves 2-pixel strips.
                if (getSpanIndex(parent, pos, spanCount) == 0) {
                    c.drawRect(right, top, right + mPadding / 2, bottom, this.mPaint);
                } else {
                    c.drawRect(left - mPadding / 2, top, left, bottom, this.mPaint);
                }
            }else{
                //banner ,类型和商品卡片不一样的时候。
                c.drawRect(0, 0, 0, 0, this.mPaint);
            }


        }

    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = this.getSpanCount(parent);
        if (spanCount < 0) return;
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition < 0) {
            return;
        }
        // Under a StaggeredGridLayoutManager this is -1, so every product cell takes the else
        // branch and is offset on its left.
        int spanIndex = getSpanIndex(parent, childAdapterPosition, spanCount);

            if (parent.getAdapter().getItemViewType(childAdapterPosition) == MsHomeAdapter.TYPE_PRODUCT){
                //判断这个子view 是不是商品。

                outRect.top = 0;
                outRect.bottom = 0 ;
                // Mirrors the strips that onDraw paints. In a 2-span row, the whole padding lies
                // between the two cells and none at the outer edges.
                if (spanIndex == 0) {
                    outRect.left = 0;
                    outRect.right = mPadding / 2;
                }else {
                    outRect.right = 0;
                    outRect.left = mPadding / 2;
                }
            }
            else{
                //banner
                outRect.top = 0;
                outRect.bottom = 0;
                outRect.left = 0;
                outRect.right = 0;
            }

    }

    /**
     * Returns -1 for layout managers without spans, including a null one, since instanceof is
     * false for null.
     */
    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager)layoutManager).getSpanCount();
        } else {
            return layoutManager instanceof StaggeredGridLayoutManager ? ((StaggeredGridLayoutManager)layoutManager).getSpanCount() : -1;
        }
    }

    private int getSpanIndex(RecyclerView parent, int pos, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager)layoutManager).getSpanSizeLookup();
            // The lookup's span sizes decide the column. With MsHomeAdapter's lookup, every
            // non-product row spans the full width, so the products after it restart at index 0.
            return lookup.getSpanIndex(pos, spanCount);
        } else {
            return -1;
        }
    }

    public static class GridLayoutBuilder {
        int color;
        int padding;
        int sidePadding;
        int bottomPadding,topPadding;

        public GridLayoutBuilder() {
            // Defaults to the white colour resource and a padding of 1 pixel.
            this(R.color.white, 1);
        }

        public GridLayoutBuilder(@ColorRes int color, int padding) {
            this.color = color;
            this.padding = padding;
        }

        /**
         * Each setter returns the builder, so calls can be chained before build().
         */
        public ItemDecoration.GridLayoutBuilder padding(int padding) {
            this.padding = padding;
            return this;
        }
        public ItemDecoration.GridLayoutBuilder sidePadding(int sidePadding) {
            this.sidePadding = sidePadding;
            return this;
        }
        public ItemDecoration.GridLayoutBuilder topPadding(int topPadding) {
            this.topPadding = topPadding;
            return this;
        }
        public ItemDecoration.GridLayoutBuilder bottomPadding(int bottomPadding) {
            this.bottomPadding = bottomPadding;
            return this;
        }

        public ItemDecoration.GridLayoutBuilder color(@ColorRes int color) {
            this.color = color;
            return this;
        }

        public ItemDecoration build() {
            return new ItemDecoration(this);
        }
    }
}
