/*
 * Hosts the gift product picker: a top bar with a fixed title and a back button, with
 * SaleHelperFragment loaded into the screen through MyFragmentMgr. When setResultForDeliver gets a
 * chosen item, the item goes back to the starting screen as JSON and the screen closes.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperItemModel;
import com.garroren.sdk.MyFragmentMgr;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.StatusBarUtil;

public class SaleProductSelectAct extends BaseAct
{
    private MyFragmentMgr mMyFragmentMgr;

    /**
     * Intent extra key under which the chosen item is returned as a JSON string.
     */
    public static final String EXTRA_OBJ = "obj";

    @BindView(R.id.view_back)
    View mViewBack;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.ordermgr_act_sale_product_select);
        // Binding comes after setContentView so the views exist; the fragment manager is created
        // before initView because initView uses it.
        ButterKnife.bind(this);
        mMyFragmentMgr = new MyFragmentMgr(this);
        initView();
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    @OnClick(R.id.view_back)
    void backClick()
    {
        finish();
    }

    private void initView()
    {
        mTvTitle.setText("礼品专区");
        mMyFragmentMgr.switchFragmentWithCache(SaleHelperFragment.class.getName(), null);
    }

    public void setResultForDeliver(SaleHelperItemModel itemModel)
    {
        // A null item is ignored and the screen stays open with no result set.
        if (itemModel==null)
        {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OBJ, JsonUtil.toJson(itemModel));
        setResult(RESULT_OK, intent);
        finish();
    }
}
