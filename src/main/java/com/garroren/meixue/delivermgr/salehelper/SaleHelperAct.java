/*
 * Shows the gift section as three swipeable tabs for the past, current and next period, each
 * hosting a SaleHelperFragment that loads its own list. onCreate makes the status bar translucent,
 * inflates and binds the layout, builds the tabs, then adjusts the layout for the translucent bar;
 * the back view finishes the activity. The tab colours are read in initView into static fields,
 * and the pager opens on the middle tab.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.utils.StatusBarUtil;

public class SaleHelperAct extends BaseAct {

    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;


    @BindView(R.id.incicator_trade)
    ScrollIndicatorView mScrollIndicatorView;

    @BindView(R.id.vp_trade)
    ViewPager mViewPager;

    private IndicatorViewPager mIndicatorViewPager;
    /**
     * Static, so it is shared by every instance and rewritten with the same resource colour on
     * each initView.
     */
    static int selectColor;
    static int normallColor;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.ordermgr_act_sale_helper);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        //处理沉浸式后的布局位置
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    private void initView() {
        normallColor = ContextCompat.getColor(this, R.color.main_gray);
        selectColor =  ContextCompat.getColor(this, R.color.main_red);
        mTvTitle.setText("礼品专区");
        // Tab text moves between the selected and normal colours and scales between 15.6 and 12 as
        // the pager moves; the colours are read just above, since on a first run the static fields
        // would otherwise still be 0.
        mScrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, normallColor).setSize(15.6f,12));
        mScrollIndicatorView.setScrollBar(new ColorBar(this, selectColor, 4));
        mIndicatorViewPager = new IndicatorViewPager(mScrollIndicatorView, mViewPager);
        mIndicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps every fragment alive from any tab, so no page is
        // torn down when switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        // Index 1 is the TIME_NOW page, so the screen opens on the current period; the indicator
        // is then moved without animation to match.
        mViewPager.setCurrentItem(1);
        mIndicatorViewPager.setCurrentItem(1,false);
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private String[] names = {"上期回顾","本期礼品","下期预告"};
        /**
         * Parallel to names: position i shows names[i] and loads times[i].
         */
        private int[] times = {SaleHelperRequest.TIME_ALREAD,SaleHelperRequest.TIME_NOW,SaleHelperRequest.TIME_FUTURE};

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(container.getContext()).inflate(R.layout.order_layout_orderlist_indicator, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(names[position % names.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return SaleHelperFragment.newInstance(times[position]);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever
            // notifyDataSetChanged is called on this adapter.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
