package com.garroren.meixue.pdtdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.garroren.meixue.R;

/**
 * The detail screen's two pages in one scroll: page 0 holds the modules in the order they are
 * added, page 1 the product's HTML detail.
 */
public class PageScrollView extends ScrollView {

    public PageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getPage0() {
        return (ViewGroup) findViewById(R.id.page0);
    }

    public ViewGroup getPage1() {
        return (ViewGroup) findViewById(R.id.page1);
    }
}
