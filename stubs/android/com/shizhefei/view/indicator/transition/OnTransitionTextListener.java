// Stand-in for ViewPagerIndicator (com.shizhefei.view.indicator): gives the selected TextView tab its colour and size.
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * Set both the colours and the sizes (sp) before use.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int mSelectColor;
    private int mNormalColor;
    private float mSelectSize;
    private float mNormalSize;

    public OnTransitionTextListener setColor(int selectColor, int normalColor) {
        mSelectColor = selectColor;
        mNormalColor = normalColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float normalSize) {
        mSelectSize = selectSize;
        mNormalSize = normalSize;
        return this;
    }

    @Override
    public void onTransition(View tab, boolean selected) {
        if (tab instanceof TextView) {
            TextView textView = (TextView) tab;
            textView.setTextColor(selected ? mSelectColor : mNormalColor);
            textView.setTextSize(selected ? mSelectSize : mNormalSize);
        }
    }
}
