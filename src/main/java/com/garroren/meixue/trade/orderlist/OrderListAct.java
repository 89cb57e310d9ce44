/*
 * Order list screen with four tabs, shown by a scrolling indicator tied to a ViewPager. The
 * starting tab comes from saved state, or else the launching intent's position extra, and is
 * applied once the adapter is set. MyAdapter gives each tab a text view and a page fragment chosen
 * by the tab key: OrderListFragment for the first two keys, RetailFragment for keys matching the
 * retail constants.
 */
package com.garroren.meixue.trade.orderlist;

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
import com.garroren.sdk.base.BaseFragment;
import com.garroren.sdk.utils.StatusBarUtil;

public class OrderListAct extends BaseAct {
    public static final String EXTRA_POSITION = "position";
    /**
     * Static, so every instance shares them and each initView call overwrites them; they must be
     * set before the indicator listener and bar are built.
     */
    static int normallColor;
    static int selectColor;
    private IndicatorViewPager mIndicatorViewPager;
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTite;
    @BindView(R.id.incicator_trade)
    ScrollIndicatorView mScrollIndicatorView;
    @BindView(R.id.vp_trade)
    ViewPager mViewPager;


    private int mIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.order_act_orderlist);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initView();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_POSITION, mIndex);
    }

    /**
     * Saved state takes precedence, so a recreated screen uses the value written in
     * onSaveInstanceState rather than the original intent extra.
     */
    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt(EXTRA_POSITION, 0);
        } else {
            mIndex = getIntent().getIntExtra(EXTRA_POSITION, 0);
        }
    }


    private void initView() {
        normallColor = ContextCompat.getColor(this, R.color.main_gray);
        selectColor = ContextCompat.getColor(this, R.color.main_red);
        mTvTite.setText("我的订单");
        //设置滚动标题
        mScrollIndicatorView.setOnTransitionListener(
                new OnTransitionTextListener().setColor(selectColor, normallColor).setSize(15.599999f, 12f));
        mScrollIndicatorView.setScrollBar(new ColorBar(this, selectColor, 4));
        mIndicatorViewPager = new IndicatorViewPager(mScrollIndicatorView, mViewPager);
        //设置适配器
        mIndicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Selection comes after setAdapter because the pager has no pages before it; both the
        // pager and the indicator are moved to mIndex.
        mViewPager.setCurrentItem(mIndex);
        mIndicatorViewPager.setCurrentItem(mIndex, false);
    }

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * Parallel to tabs: index i gives both the tab title and the key for that page's fragment,
         * so the two arrays must keep the same length and order.
         */
        private String[] names = {"待付款", "已付款", "待发货", "待收货"};
        private String[] tabs = {"be_pay", "paid", "be_send", "sended"};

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
            // The tab layout's root must be a TextView for this cast; a recycled convertView is
            // reused without inflating again.
            TextView textView = (TextView) convertView;
            textView.setText(names[position % names.length]);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // == matches here because equal string literals and compile-time constants are
            // interned to one object; "be_pay" and "paid" equal OrderListRequest's constants and
            // get an OrderListFragment, and a key matching nothing gets a plain BaseFragment.
            if (tabs[position] == OrderListRequest.TAB_BEPAY || tabs[position] == OrderListRequest.TAB_PAID) {
                return OrderListFragment.newInstance(tabs[position]);
            } else if (tabs[position] == RetailRequest.TAB_SENDED || tabs[position] == RetailRequest.TAB_BE_SEND) {
                return RetailFragment.newInstance(tabs[position]);
            } else {
                return new BaseFragment();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged instead
            // of keeping the existing ones.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
