// Stand-in for Banner (com.youth.banner): a ViewPager carousel with one page per item, filled through an image loader.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The setters only store; start() builds the pages from what is set (one page per item, each
 * filled by the loader with the item itself) and may be called again to rebuild. With autoplay
 * the pages advance every few seconds while the view is attached.
 */
public class Banner extends FrameLayout {

    /**
     * The interval is fixed at three seconds in this stub, while the library lets callers change
     * it with setDelayTime.
     */
    private static final int DELAY_MS = 3000;

    private final ViewPager mPager;
    private List<?> mImages = new ArrayList<>();
    private ImageLoaderInterface<?> mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // From the last page this jumps back to page 0, so the pager scrolls back across
                // every page, unlike the library, which pads the list with extra pages so the
                // carousel wraps on smoothly.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> images) {
        mImages = images != null ? images : new ArrayList<>();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface<?> imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    /**
     * This stub draws no indicator, while the library's start() also sets up its indicator.
     */
    public Banner start() {
        final List<?> items = new ArrayList<>(mImages);
        final ImageLoaderInterface<?> loader = mImageLoader;
        // A new adapter drops the old pages and goes back to the first one.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = fill(loader, items.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnBannerClick(position);
                        }
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        schedule();
        return this;
    }

    private <T extends View> T fill(ImageLoaderInterface<T> loader, Object item) {
        T view = loader.createImageView(getContext());
        loader.displayImage(getContext(), item, view);
        return view;
    }

    private void schedule() {
        removeCallbacks(mNext);
        if (mAutoPlay && mPager.getAdapter() != null) {
            postDelayed(mNext, DELAY_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
