// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a horizontally scrolling row of tabs with an underline.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * The tabs come from the adapter's getViewForTab and share the width equally when they fit.
 * The selected tab is restyled by the transition listener and underlined by the scroll bar.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout mTabs;
    private OnItemSelectedListener mItemSelectedListener;
    private OnTransitionListener mTransitionListener;
    private ScrollBar mScrollBar;
    private int mSelected;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        mTransitionListener = listener;
        setCurrentItem(mSelected);
    }

    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    @Override
    public void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter) {
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getViewForTab(i, null, mTabs);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.onItemSelected(position);
                    }
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentItem(mSelected);
    }

    @Override
    public void setCurrentItem(int position) {
        mSelected = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            View tab = mTabs.getChildAt(i);
            tab.setSelected(i == position);
            if (mTransitionListener != null) {
                mTransitionListener.onTransition(tab, i == position);
            }
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The underline is drawn only under the selected tab and moves there in one step on each
        // selection. In the ViewPagerIndicator library, the bar instead slides along with the
        // pager while a page is dragged.
        View tab = mTabs.getChildAt(mSelected);
        if (mScrollBar != null && tab != null) {
            int left = mTabs.getLeft() + tab.getLeft();
            mScrollBar.draw(canvas, left, left + tab.getWidth(), getHeight());
        }
    }
}
