/*
 * Bottom action bar of the detail activity with add-to-cart and buy-now buttons. ButterKnife binds
 * its views from the activity's own layout, and both buttons share one click handler. bindData
 * stores the model and shows the bar only when an SKU map is present. A click checks the product
 * can be sold, posts the SKU props and map as a sticky EventBus event, then opens SkuDialog.
 */
package com.garroren.meixue.pdtdetail.module;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.event.SkuDialogDataEvent;
import com.garroren.meixue.pdtdetail.PdtDetailAct;
import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.sku.SkuDialog;
import com.garroren.sdk.tools.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class PdtBottomBar implements IPdtModule<PdtDetailModel> {

    @BindView(R.id.view_bottombar_wrapper)
    View mRoot;
    @BindView(R.id.view_bottombar_cart)
    View mViewCart;
    @BindView(R.id.tv_add_cart)
    TextView mTvAddCart;
    @BindView(R.id.tv_buy_imm)
    TextView mTvBuyImmediately;

    private PdtDetailModel mPdtDetailModel;
    PdtDetailAct mAct;

    public PdtBottomBar(PdtDetailAct act) {
        ButterKnife.bind(this, act);
        mAct = act;
    }

    /**
     * Both buttons run the same path, and nothing here tells them apart. bindData must have run
     * first, since the stored model is read straight away.
     */
    @OnClick({R.id.tv_add_cart, R.id.tv_buy_imm})
    void addCartClick() {
        if (!mPdtDetailModel.isCanSale()) {
            ToastHelper.showToast("礼品商品不支持直接购买");
            return;
        }

        //将Sku数据通过EventBus传递给Dialog交互界面
        SkuDialogDataEvent skuDialogDataEvent = new SkuDialogDataEvent();
        skuDialogDataEvent.mSkuProps = mPdtDetailModel.mSkuProps;
        skuDialogDataEvent.mSkuValue = mPdtDetailModel.mSkuValue;

        // A sticky post is kept after delivery, so the dialog still receives it when it subscribes
        // after this call.
        EventBus.getDefault().postSticky(skuDialogDataEvent);

        //显示Dialog
        SkuDialog.showSkuDialog(mAct, mAct.mINeedProcessOnAct);


    }



    @Override
    public void bindData(PdtDetailModel pdtDetailModel) {
        mPdtDetailModel = pdtDetailModel;

        // A null model, or one without sku_map, sets the bar GONE, which also keeps its buttons
        // out of reach.
        if (mPdtDetailModel != null
                && mPdtDetailModel.mSkuValue != null ) {

            mRoot.setVisibility(View.VISIBLE);
        } else {
            mRoot.setVisibility(View.GONE);
        }
    }
}
