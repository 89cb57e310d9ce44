/*
 * Anchor tabs plus back and share buttons in the detail activity's top bar. Tab clicks ask the
 * activity to move to an anchor index, and changeLabel marks the matching tab selected. The tab
 * list order must match the ANCHOR constants, because changeLabel indexes the list directly.
 */
package com.garroren.meixue.pdtdetail.module;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.PdtDetailAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情界面的导航条
 * 使用的是index
 * 从activity的xml中绑定view，butterknife绑定了
 */
public class PdtTopBar {

    /**
     * 锚点索引
     */
    public static final int ANCHOR_PRODUCT = 0;
    public static final int ANCHOR_TUWEN = 1;

    private PdtDetailAct mAct;

    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_topbar_product)
    TextView mTvPage0;
    @BindView(R.id.tv_topbar_tuwen)
    TextView mTvTuwen;
    @BindView(R.id.view_share)
    View mViewShare;

    //标签集
    private List<View> mTabLabels;

    /*Callback*/

    @OnClick(R.id.view_back)
    void backClick(){
        mAct.finish();
    }

    @OnClick(R.id.tv_topbar_product)
    void tvProductClick(){
        mAct.moveTo(ANCHOR_PRODUCT);
    }

    @OnClick(R.id.tv_topbar_tuwen)
    void tvTuWenClick(){
        mAct.moveTo(ANCHOR_TUWEN);
    }


    public PdtTopBar(PdtDetailAct act){
        ButterKnife.bind(this, act);

        mAct = act;

        // Tabs are added in anchor order, product at 0 and tuwen at 1. A new tab needs both a new
        // constant and a list entry at that index.
        mTabLabels = new ArrayList<>();
        mTvPage0.setSelected(true);//初始是第一个
        mTabLabels.add(mTvPage0);

        mTabLabels.add(mTvTuwen);
    }

    /**
     * page must be a valid tab index, 0 or 1 here; anything else throws IndexOutOfBoundsException.
     * Every tab is cleared before one is selected, so exactly one stays selected. For example,
     * changeLabel(ANCHOR_TUWEN) clears both tabs and then selects mTvTuwen.
     */
    public void changeLabel(int page){
        int size = mTabLabels.size();

        for (int i = 0; i < size; i ++){
            mTabLabels.get(i).setSelected(false);
        }

        mTabLabels.get(page).setSelected(true);

    }


}
