// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): joins a tab Indicator and a ViewPager both ways.
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tab tap moves the pager; a page change (swipe or setCurrentItem) moves the tab selection.
 */
public class IndicatorViewPager {

    private final Indicator mIndicator;
    private final ViewPager mViewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        mIndicator = indicator;
        mViewPager = viewPager;
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        mIndicator.setAdapter(adapter);
        mViewPager.setAdapter(adapter.getPagerAdapter());
        mIndicator.setCurrentItem(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int item, boolean anim) {
        mViewPager.setCurrentItem(item, anim);
        mIndicator.setCurrentItem(item);
    }

    /** Gives the tabs and the pager's pages. */
    public interface IndicatorPagerAdapter {

        int getCount();

        View getViewForTab(int position, View convertView, ViewGroup container);

        PagerAdapter getPagerAdapter();
    }

    /** Pages are fragments, held by a FragmentPagerAdapter that asks getFragmentForPage. */
    public abstract static class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {

        private final FragmentPagerAdapter mPagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            mPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return mPagerAdapter;
        }
    }
}
