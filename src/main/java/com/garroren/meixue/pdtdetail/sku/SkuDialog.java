/*
 * Bottom-anchored dialog in which the user picks one value per SKU property, sees the matching
 * SKU's price and image, sets a purchase count and confirms. Its data comes from a sticky
 * SkuDialogDataEvent that is read and removed in onActivityCreated; bindData then builds one
 * button row per property. Every button click runs setSkuInfo, which stores the selection on the
 * event's property models and rebuilds the title hint. Once each property has a value, setSkuInfo
 * also finds the SKU whose colon-separated key holds exactly the chosen value ids. Confirm hands
 * that SKU's id and the count to the listener given to showSkuDialog.
 */
package com.garroren.meixue.pdtdetail.sku;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.event.SkuDialogDataEvent;
import com.garroren.meixue.pdtdetail.INeedProcessOnAct;
import com.garroren.meixue.pdtdetail.model.SkuMappingModel;
import com.garroren.meixue.pdtdetail.model.SkuPropsModel;
import com.garroren.meixue.pdtdetail.view.SKUBtnsLayout;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.base.BaseDialogFragment;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.PriceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SkuDialog extends BaseDialogFragment {

    @BindView(R.id.iv_product)
    ImageView mIvCurSelectProduct;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.ll_sku_panel_wrapper)
    LinearLayout mSkuPanelWrapper;//sku 列表
    @BindView(R.id.tv_num)
    TextView mTvNum;//购买数量
    @BindView(R.id.tv_num_minus)
    TextView mTvMins;
    @BindView(R.id.tv_num_plus)
    TextView mTvPlus;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;

    /**
     * Button rows in property order, one per entry of mSkuProps, added by initSkuPanel.
     */
    private List<SKUBtnsLayout> mSkuBtnList;
    /**
     * Null until every property has a value and a matching SKU exists; confirm clicks do nothing
     * while it is null.
     */
    private SkuMappingModel mCurSelectedSku;
    /**
     * Purchase count: starts at 1, the minus button never takes it lower, and the plus button has
     * no upper limit.
     */
    private int mCount = 1;
    /**
     * Set in onActivityCreated; bindData, initSkuPanel and setSkuInfo all read it, so they must
     * run after it is non-null.
     */
    private SkuDialogDataEvent mSkuDataEvent;
    private int mScreenWidth;
    private int mScreenHeight;

    private INeedProcessOnAct mINeedProcessOnAct;

    public static void showSkuDialog(BaseAct baseAct, INeedProcessOnAct lsn) {
        // Once the host's state is saved, showing a dialog would commit a fragment transaction
        // that throws, so the call is skipped.
        if (baseAct.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        SkuDialog skuDialog = new SkuDialog();
        skuDialog.setLsn(lsn);
        skuDialog.show(baseAct.getSupportFragmentManager(), SkuDialog.class.getSimpleName());
    }

    public void setLsn(INeedProcessOnAct mINeedProcessOnAct) {
        this.mINeedProcessOnAct = mINeedProcessOnAct;
    }

    public SkuDialog() {
        setStyle(STYLE_NO_TITLE, R.style.SDKNormallDialogStyle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen size is cached here; onStart uses the height to size the window.
        mScreenWidth = CommonUtil.getWidth(getContext());
        mScreenHeight = CommonUtil.getHeight(getContext());

        mSkuBtnList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdt_sku_dialog, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is printed and swallowed, so a failed show leaves no dialog
        // instead of crashing.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The event is posted sticky before the dialog exists and is removed after reading, so a
        // later dialog does not reuse stale selections. Without it there is nothing to show, so
        // the dialog closes and the return keeps bindData from running.
        mSkuDataEvent = EventBus.getDefault().getStickyEvent(SkuDialogDataEvent.class);
        if (null == mSkuDataEvent) {
            ToastHelper.showToast("null == mSkuDataEvent");
            dismiss();
            return;
        }
        EventBus.getDefault().removeStickyEvent(mSkuDataEvent);

        bindData();
    }

    private void initView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //指定dialog位置
        lp.gravity = Gravity.BOTTOM;
        //铺满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Window height is the screen height minus 173dp: a 1920px screen at density 3 gives 1920
        // - 519 = 1401px, leaving a gap above the dialog.
        lp.height = mScreenHeight - getTopGap();
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.SDKAnimationBottomInOut);
    }


    private void bindData() {
        SkuPropsModel.SkuValueModel skuValueModel = null;
        String skuName = null;
        int size = mSkuDataEvent.mSkuProps.size();
        // Only the first property that already holds a selection is passed on; selections stored
        // on later properties are still picked up by setSkuInfo's else branch.
        for (int i = 0; i < size; i++) {
            if (null != mSkuDataEvent.mSkuProps.get(i).mCurSelectedItem) {
                skuValueModel = mSkuDataEvent.mSkuProps.get(i).mCurSelectedItem;
                skuName = mSkuDataEvent.mSkuProps.get(i).mName;
                break;
            }
        }
        setSkuInfo(skuName, skuValueModel);

        //初始化了sku的动态内容
        initSkuPanel();
    }

    private void initSkuPanel() {
        int size = mSkuDataEvent.mSkuProps.size();
        for (int i = 0; i < size; i++) {
            SkuPropsModel skuPropsModel = mSkuDataEvent.mSkuProps.get(i);
            // Inflated with attachToRoot false so the layout params come from the wrapper, then
            // added explicitly once its buttons are set up.
            View skuPropLayout = LayoutInflater.from(getContext()).inflate(R.layout.pdt_sku_panel_item, mSkuPanelWrapper, false);
            TextView skuTipsTxt = skuPropLayout.findViewById(R.id.sku_property_tips);
            skuTipsTxt.setText(skuPropsModel.mName);
            SKUBtnsLayout skuBtnsLayout = (SKUBtnsLayout) skuPropLayout.findViewById(R.id.sku_btns_layout);
            // mISkuBtnClickLsn is a field initializer, so it is assigned at construction and is
            // non-null here.
            skuBtnsLayout.setItems(getActivity(), skuPropsModel.mName, skuPropsModel.mData, mISkuBtnClickLsn);

            mSkuBtnList.add(skuBtnsLayout);
            mSkuPanelWrapper.addView(skuPropLayout);
        }
    }

    /**
     * Routes every button click into setSkuInfo; the clicked value's isSelected tells a select
     * apart from a deselect.
     */
    private SKUBtnsLayout.ISkuBtnClickLsn mISkuBtnClickLsn = new SKUBtnsLayout.ISkuBtnClickLsn() {
        @Override
        public void onItemClick(String name, SkuPropsModel.SkuValueModel mSelectedModel) {
            setSkuInfo(name, mSelectedModel);
        }
    };


    private void setProductInfo(SkuMappingModel selectedSku, String txt) {
        mCurSelectedSku = selectedSku;
        // The title is always updated, but price and image change only when a SKU is given, so on
        // null the previous price and image stay visible.
        mTvTitle.setText(txt);
        if (null == mCurSelectedSku) {
            return;
        }

        PriceUtils.setPrice(selectedSku.mPrice, mTvPrice);
        ImageLoaderUtil.load(getContext(), mIvCurSelectProduct, selectedSku.mImg, PlaceHolderUtil.MIDDLE);
    }


    private void setSkuInfo(String name, SkuPropsModel.SkuValueModel skuValueModel) {
        // Two hints are built together: selectHint lists every property name, e.g. 请选择颜色 尺码 , and
        // selectedHint lists the chosen value names, e.g. 已选择红 M ; only one of them ends up in the
        // title.
        StringBuilder selectHint = new StringBuilder();
        selectHint.append("请选择");
        StringBuilder selectedHint = new StringBuilder();
        selectedHint.append("已选择");
        Set<String> selectedSkuValues = new HashSet<>();
        boolean haveSelectedSkuAll = true;
        int size = mSkuDataEvent.mSkuProps.size();
        SkuPropsModel skuPropsModel;
        for (int i = 0; i < size; i++) {
            skuPropsModel = mSkuDataEvent.mSkuProps.get(i);
            selectHint.append(skuPropsModel.mName);
            selectHint.append(" ");

            if (TextUtils.equals(name, skuPropsModel.mName)) {
                // A click that leaves the value deselected clears the property's stored value, so
                // this property counts as unchosen.
                skuPropsModel.mCurSelectedItem = skuValueModel.isSelected ? skuValueModel : null;

                //刚刚点击的这个sku是选中状态,才拼接
                if (skuValueModel.isSelected) {
                    selectedHint.append(skuPropsModel.mCurSelectedItem.mName);
                    selectedHint.append(" ");
                    selectedSkuValues.add(skuValueModel.mId);
                } else {//否则认为没有选全
                    haveSelectedSkuAll = false;
                }
            } else {
                //每次都从mSkuDataEvent重新获取,然后拼装
                if (null != skuPropsModel.mCurSelectedItem) {
                    selectedHint.append(skuPropsModel.mCurSelectedItem.mName);
                    selectedHint.append(" ");
                    selectedSkuValues.add(skuPropsModel.mCurSelectedItem.mId);
                } else {//如果没有选中的话,就显示选择框
                    haveSelectedSkuAll = false;
                }
            }
        }

        // Requires a value for each property and at least one value; with no properties at all the
        // flag stays true but the set is empty, so the prompt is shown.
        if (haveSelectedSkuAll && selectedSkuValues.size() > 0) {
            Set<String> keys = mSkuDataEvent.mSkuValue.keySet();
            SkuMappingModel selectedSku = null;
            for (String key : keys) {
                // Keys are compared as sets, so order is ignored: chosen ids {12, 34} match key
                // 34:12 but not key 12:34:56.
                String[] values = key.split(":");
                Set<String> skuValues = new HashSet<>(Arrays.asList(values));
                if (selectedSkuValues.equals(skuValues)) {
                    selectedSku = mSkuDataEvent.mSkuValue.get(key);
                    break;
                }
            }


            if (null != selectedSku) {
                setProductInfo(selectedSku, selectedHint.toString());
            } else {
                // No SKU exists for this combination, so the prompt is shown and mCurSelectedSku
                // is cleared, which makes confirm do nothing.
                setProductInfo(null, selectHint.toString());
            }
        } else {
            setProductInfo(null, selectHint.toString());
        }
    }

    @OnClick(R.id.iv_cancel)
    void dismissClick() {
        dismiss();
    }

    //立即购买
    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        if (null == mCurSelectedSku) {
            return;
        }

        // Passes the SKU id and count on; the listener comes from showSkuDialog or setLsn.
        mINeedProcessOnAct.buyImmediateyClick(mCurSelectedSku.mId, mCount);
    }

    @OnClick(R.id.tv_num_plus)
    void plusClick() {
        mCount++;
        mTvNum.setText(String.valueOf(mCount));
    }

    @OnClick(R.id.tv_num_minus)
    void miniusClick() {
        if (mCount > 1) {
            mCount--;
        }
        mTvNum.setText(String.valueOf(mCount));
    }


    private int getTopGap() {
        return CommonUtil.dip2px(getContext(), 173);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
