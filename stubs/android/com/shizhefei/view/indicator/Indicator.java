// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): a row of tabs with one selected.
package com.shizhefei.view.indicator;

import android.view.View;

/**
 * What IndicatorViewPager needs from a tab row: build the tabs from the adapter, show a selection,
 * and report taps.
 */
public interface Indicator {

    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter);

    void setCurrentItem(int position);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /** Restyles a tab when it becomes selected or unselected. */
    interface OnTransitionListener {
        void onTransition(View tab, boolean selected);
    }
}
