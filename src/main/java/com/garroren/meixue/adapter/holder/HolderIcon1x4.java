/*
 * Lays out a row of four icon tiles and fills each with a title, an image and a tap action. The
 * constructor looks up the four tile views by id and gives each a fixed width and a computed left
 * margin, so the tiles spread across the screen. bindData pairs tile i with item i of the model,
 * and setItem fills that tile. setItem also sets a listener that hands the item's type and link to
 * jump.
 */
package com.garroren.meixue.adapter.holder;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.adapter.BaseHolder;
import com.garroren.meixue.adapter.holder_model.Icon1x4Model;
import com.garroren.meixue.ads.AdsModel;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.utils.CommonUtil;

/**
 * 4个Icon
 */
public class HolderIcon1x4 extends BaseHolder<Icon1x4Model> {
    /**
     * Holds the four tiles in screen order. Its length drives both the layout loop and the bind
     * loop.
     */
    View mViews[] = new View[4];

    public static HolderIcon1x4 obtain(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.meisu_recycle_item_icon_1x5, parent, false);
        return new HolderIcon1x4(itemView, context);
    }

    public HolderIcon1x4(View itemView, Context context) {
        super(itemView, context);

        mViews[0] = itemView.findViewById(R.id.icon_item1);
        mViews[1] = itemView.findViewById(R.id.icon_item2);
        mViews[2] = itemView.findViewById(R.id.icon_item3);
        mViews[3] = itemView.findViewById(R.id.icon_item4);

        //使用LinearLayout进行平均分步
        int totalPadding = CommonUtil.dip2px(5) * 2;
        int itemWidth = CommonUtil.dip2px(60);
        int screenWidth = CommonUtil.getWidth(context);
        // Takes the screen width minus the side padding and four tile widths, and splits it into
        // five gaps with integer division. For example, if dip2px(5) gives 15, dip2px(60) gives
        // 180 and the screen is 1080 px, the gap is (1080 - (30 + 720)) / 5 = 66.
        int margin = (screenWidth - (totalPadding + itemWidth * 4)) / 5;
        for (int i = 0, len = mViews.length; i < len; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // Only a left margin is set, so four gaps sit before the tiles and the fifth share
            // stays as free space after the last tile.
            params.setMargins(margin, 0, 0, 0);
            mViews[i].setLayoutParams(params);
        }
    }

    @Override
    public void bindData(Icon1x4Model data, int position) {
        for (int i = 0, len = mViews.length; i < len; i++) {
            // mItems must have at least four entries, or get(i) throws.
            setItem(mViews[i], data.mItems.get(i));
        }
    }

    void setItem(View view, final AdsModel.AdsItemModel item) {
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
        title.setText(item.mTitle);
        ImageLoaderUtil.load(mContext, icon, item.mImg.mUrl, PlaceHolderUtil.AVATAR);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(item.mType, item.mUrl);
            }
        });
    }

    private void jump(String type, String url) {
        // Only the types webview, gift and team do anything; any other value, including null,
        // makes the tap do nothing. The web view gets a fixed title string.
        if (TextUtils.equals(type, "webview")) {
            IntentUtil.jumpWebView((FragmentActivity) mContext, url, "\u6c27\u6c14\u7f8e\u5b66");
        } else if (TextUtils.equals(type, "gift")) {
            IntentUtil.jumpSaleHelper((FragmentActivity) mContext);
        } else if (TextUtils.equals(type, "team")) {
            IntentUtil.jumpMyGroup((FragmentActivity) mContext);
        }
    }
}
