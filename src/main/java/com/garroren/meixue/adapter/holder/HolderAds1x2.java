/*
 * Shows a row with two ad tiles side by side, one called project and one called sample, each with
 * a rounded image, a title and a clickable wrapper. obtain inflates the row layout and hands it to
 * the constructor, where ButterKnife fills the annotated fields. bindData then takes the first two
 * entries of the model's item list and pushes each one's image URL, title and link into the
 * matching views. A tap on a wrapper goes through ClickLsn, which opens the link in a web view
 * with the tile's title.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.Ads1x2Model;
import com.garroren.meixue.ads.AdsModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;

/**
 * 双图广告
 */
public class HolderAds1x2 extends BaseHolder<Ads1x2Model> {
    /**
     * The bound fields are package-visible because HolderAds1x2_ViewBinding assigns them directly.
     */
    @BindView(R.id.iv_project)
    RoundedImageView mIvProject;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.iv_sample)
    RoundedImageView mIvSample;
    @BindView(R.id.tv_sample)
    TextView mTvSample;
    @BindView(R.id.view_sample_wrapper)
    FrameLayout mViewSampleWrapper;
    @BindView(R.id.view_project_wrapper)
    FrameLayout mViewProjectWrapper;

    public static HolderAds1x2 obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_ads_1x2, parent, false);
        return new HolderAds1x2(itemView, context);
    }

    public HolderAds1x2(View itemView, Context context) {
        super(itemView, context);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(Ads1x2Model data, int position) {
        // The list must hold at least two items: index 0 feeds the project tile and index 1 the
        // sample tile. A shorter list throws here.
        AdsModel.AdsItemModel projectModel = data.mItemModels.get(0);
        AdsModel.AdsItemModel sampleModel = data.mItemModels.get(1);
        ImageLoaderUtil.load(mContext, mIvProject, projectModel.mImg.mUrl, PlaceHolderUtil.BANNER);
        mTvProject.setText(projectModel.mTitle);
        // mContext must be a FragmentActivity or this cast fails. Each bind sets a fresh listener,
        // so a recycled row never keeps the previous item's link.
        mViewProjectWrapper.setOnClickListener(new ClickLsn((FragmentActivity) mContext, projectModel.mUrl, projectModel.mTitle));
        ImageLoaderUtil.load(mContext, mIvSample, sampleModel.mImg.mUrl, PlaceHolderUtil.BANNER);
        mTvSample.setText(sampleModel.mTitle);
        mViewSampleWrapper.setOnClickListener(new ClickLsn((FragmentActivity) mContext, sampleModel.mUrl, sampleModel.mTitle));
    }

    private class ClickLsn implements View.OnClickListener {
        private FragmentActivity mFragmentActivity;
        private String _title;
        private String _url;

        public ClickLsn(FragmentActivity fragmentActivity, String url, String title) {
            mFragmentActivity = fragmentActivity;
            _title = title;
            _url = url;
        }

        @Override
        public void onClick(View v) {
            // A null or empty link makes the tap do nothing.
            if (TextUtils.isEmpty(_url)) {
                return;
            }
            IntentUtil.jumpWebView(mFragmentActivity, _url, _title);
        }
    }
}
