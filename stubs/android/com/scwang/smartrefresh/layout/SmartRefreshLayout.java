// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a layout around one list; pull down at the top refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one child (the list). A drag down while the child cannot scroll up calls onRefresh; a drag
 * up while it cannot scroll down, or a scroll that reaches the last item, calls onLoadMore unless
 * no-more-data is set. No header or footer is drawn. Everything runs on the main thread.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    // Start of the current gesture, and whether it has already started a refresh or load.
    private float mDownY;
    private boolean mPulled;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View child = getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    // At the last item of a list that has been scrolled (longer than the view).
                    if (!rv.canScrollVertically(1) && (dy > 0 || rv.canScrollVertically(-1))) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Accepted for the callers; there is no footer to follow the list.
     */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    /**
     * Enters the refreshing state and calls onRefresh later on the main thread (once the view is
     * attached), so callers may finish their set-up after this call.
     */
    public boolean autoRefresh() {
        mRefreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public RefreshLayout finishRefresh(int delayed) {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    // Follows one gesture; true once it has turned into a pull, so the rest goes to this layout.
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulled = false;
                return false;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (!mPulled) {
                    mPulled = pull(ev.getY() - mDownY);
                }
                return mPulled;
            default:
                return false;
        }
    }

    private boolean pull(float dy) {
        View child = getChildAt(0);
        if (child == null || Math.abs(dy) <= mTouchSlop) {
            return false;
        }
        if (dy > 0 && !child.canScrollVertically(-1)) {
            startRefresh();
            return true;
        }
        if (dy < 0 && !child.canScrollVertically(1)) {
            startLoadMore();
            return true;
        }
        return false;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading || mListener == null) {
            return;
        }
        mRefreshing = true;
        mListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData || mListener == null) {
            return;
        }
        mLoading = true;
        mListener.onLoadMore(this);
    }
}
