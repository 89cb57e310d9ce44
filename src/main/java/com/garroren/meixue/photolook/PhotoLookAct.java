/*
 * Shows a swipeable, full-screen gallery of image URLs with a back button. onCreate inflates the
 * layout and binds the views, then initData reads the URL list and the start index. It reads them
 * from the saved state when there is one, otherwise from the launching intent, and it finishes the
 * activity when the list is null or empty. The list feeds a PagerAdapter that creates one zoomable
 * PhotoView per page and loads its URL through the image loader. onSaveInstanceState writes the
 * same two keys back, so a recreated activity restores them.
 */
package com.garroren.meixue.photolook;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.view.MyViewPager;
import com.garroren.sdk.view.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoLookAct extends BaseAct {

    /**
     * One key is used for both the intent extra and the saved state, so a restore reads exactly
     * what a save wrote.
     */
    public static final String EXTRA_IMAGES = "imgs";
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.viewpager)
    MyViewPager mViewpager;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private List<String> data;
    private int position;
    private MyAdapter mMyAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photolook_act);
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // position is set only in initData and never follows swipes, so a restore goes back to the
        // page the screen started on.
        outState.putInt(EXTRA_POSITION, position);
        outState.putStringArrayList(EXTRA_IMAGES, (ArrayList<String>) data);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            data = savedInstanceState.getStringArrayList(EXTRA_IMAGES);
            position = savedInstanceState.getInt(EXTRA_POSITION);
        } else {
            data = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
            position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        }

        // When there is nothing to show, the method returns before the adapter is built, so
        // mMyAdapter stays null.
        if (data == null || data.size() == 0) {
            finish();
            return;
        }

        mMyAdapter = new MyAdapter(this);
        mMyAdapter.reset(data);
        mViewpager.setAdapter(mMyAdapter);
        // Only the upper bound is checked: with 5 URLs and position 7, the pager stays on page 0.
        if (position < data.size()) { mViewpager.setCurrentItem(position); }
    }

    private static class MyAdapter extends PagerAdapter {

        private List<String> mData;
        private Context mContext;

        public MyAdapter(Context context) {
            mData = new ArrayList<>();
            mContext = context;
        }

        /**
         * Appends the URLs to the existing list and then asks the pager to refresh; here it is
         * called once, on a new adapter.
         */
        public void reset(List<String> urls) {
            mData.addAll(urls);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // matches a page to its view.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(container.getContext());
            ImageLoaderUtil.load(mContext, imageView, mData.get(position), PlaceHolderUtil.BANNER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the PhotoView that instantiateItem returned, so it can be removed from the
            // container directly.
            container.removeView((View) object);
        }
    }
}
