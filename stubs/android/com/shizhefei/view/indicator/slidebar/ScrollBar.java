// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): the mark drawn under the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

public interface ScrollBar {

    /** Draws the mark for a tab spanning left..right whose bottom edge is at bottom. */
    void draw(Canvas canvas, int left, int right, int bottom);
}
