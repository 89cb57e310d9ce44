/*
 * Loads a product by id through PdtPresenter and hands the same detail model to the module that
 * shows each part, with a loading dialog over the request. Buying takes two requests: the SKU
 * dialog's choice goes out as an AddCartRequest, and a successful answer's data goes to
 * TradeConfirmPresenter. That presenter's success closes the SKU dialog and opens checkout with
 * the confirmed trade as JSON. One loading dialog spans both requests; it closes on an add-cart
 * failure or when the confirm step completes.
 */
package com.garroren.meixue.pdtdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.model.AddCartModel;
import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.model.TradeConfirmModel;
import com.garroren.meixue.pdtdetail.module.BannerModule;
import com.garroren.meixue.pdtdetail.module.PdtBottomBar;
import com.garroren.meixue.pdtdetail.module.PdtBundleLineModule;
import com.garroren.meixue.pdtdetail.module.PdtTopBar;
import com.garroren.meixue.pdtdetail.module.PriceModule;
import com.garroren.meixue.pdtdetail.module.WebViewTuwenModule;
import com.garroren.meixue.pdtdetail.request.AddCartRequest;
import com.garroren.meixue.pdtdetail.sku.SkuDialog;
import com.garroren.meixue.pdtdetail.view.PageScrollView;
import com.garroren.meixue.trade.pay.TradeCheckOutAct;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.http.IHttpCallback;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.JsonUtil;

/**
 * Product detail: banner, price and bundle line on page 0, the HTML detail on page 1, the top
 * bar moving between them and the buy bar below.
 */
public class PdtDetailAct extends BaseAct {

    private int mId;
    private PageScrollView mPageScrollView;
    private BannerModule mBannerModule;
    private PriceModule mPriceModule;
    private WebViewTuwenModule mTuwenModule;
    private PdtTopBar mTopBar;
    private PdtBottomBar mBottomBar;
    private PdtPresenter mPdtPresenter;
    private TradeConfirmPresenter mTradeConfirmPresenter;
    private AddCartRequest mAddCartRequest;

    /**
     * The SKU dialog calls this with its chosen SKU and count. It returns without a request when
     * IntentUtil.isLogin is false, or while an earlier add-cart is still running.
     */
    public INeedProcessOnAct mINeedProcessOnAct = new INeedProcessOnAct() {
        @Override
        public void buyImmediateyClick(int skuId, int num) {
            if (!IntentUtil.isLogin(PdtDetailAct.this)) {
                return;
            }
            // HttpManager finishes each request before its callback runs, so a new tap is accepted
            // once the earlier answer has arrived.
            if (mAddCartRequest != null && !mAddCartRequest.isFinish()) {
                return;
            }
            mAddCartRequest = new AddCartRequest().setPid(mId).setSkuId(skuId).setNum(num).setPayDirect(1);
            // Constructing AddCartResponse opens the loading dialog, so it shows from the moment
            // the request is queued.
            mAddCartRequest.addCallback(new AddCartResponse());
            HttpManager.addRequest(mAddCartRequest);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity takes the id it saved in onSaveInstanceState; a fresh one reads the
        // iid extra, or 0 when it is absent.
        mId = savedInstanceState != null ? savedInstanceState.getInt("iid") : getIntent().getIntExtra("iid", 0);
        setContentView(R.layout.pdt_detail_act);
        mPageScrollView = findViewById(R.id.psv);
        mBannerModule = new BannerModule(this, mPageScrollView);
        mPriceModule = new PriceModule(this, mPageScrollView);
        // Not kept in a field, since nothing here binds data to it after creation.
        new PdtBundleLineModule(this, mPageScrollView);
        mTuwenModule = new WebViewTuwenModule(this, mPageScrollView);
        mTopBar = new PdtTopBar(this);
        mBottomBar = new PdtBottomBar(this);
        // The callback fields are set when the instance is built, so they already exist here.
        mTradeConfirmPresenter = new TradeConfirmPresenter(mTradeConfirmCallback);
        mPdtPresenter = new PdtPresenter(mPdtCallback);
        mPdtPresenter.getData(mId);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("iid", mId);
    }

    /**
     * Scrolls to page 0 (PdtTopBar.ANCHOR_PRODUCT) or page 1 (ANCHOR_TUWEN) and marks its label.
     */
    public void moveTo(int anchor) {
        // Page 1's offset is its top inside the scroll content; any anchor other than
        // ANCHOR_PRODUCT scrolls there.
        mPageScrollView.scrollTo(0, anchor == PdtTopBar.ANCHOR_PRODUCT ? 0 : mPageScrollView.getPage1().getTop());
        mTopBar.changeLabel(anchor);
    }

    /**
     * Each bind callback passes the same model to one module; start and end show and hide the
     * loading dialog, and an error only shows a toast.
     */
    private PdtPresenter.ICallback mPdtCallback = new PdtPresenter.ICallback() {
        @Override
        public void updateBottomBar(PdtDetailModel pdtDetailModel) {
            mBottomBar.bindData(pdtDetailModel);
        }

        @Override
        public void onUpdatePrice(PdtDetailModel pdtDetailModel) {
            mPriceModule.bindData(pdtDetailModel);
        }

        @Override
        public void onUpdateImageBanner(PdtDetailModel pdtDetailModel) {
            mBannerModule.bindData(pdtDetailModel);
        }

        @Override
        public void updateTuwen(PdtDetailModel pdtDetailModel) {
            mTuwenModule.bindData(pdtDetailModel);
        }

        @Override
        public void onReqStart() {
            showLoadingDialog();
        }

        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }

        @Override
        public void onReqError() {
            ToastHelper.showToast("网络异常请重试");
        }
    };

    private class AddCartResponse implements IHttpCallback<AddCartModel> {

        AddCartResponse() {
            showLoadingDialog();
        }

        @Override
        public void onSucess(AddCartModel model) {
            // A refusal shows the server's message and closes the dialog here, because no confirm
            // step follows.
            if (!model.mSuccess) {
                ToastHelper.showToast(model.mErrMsg);
                dismissLoadingDialog();
                return;
            }
            // The dialog stays open; mTradeConfirmCallback.onReqCompleted closes it.
            mTradeConfirmPresenter.tradeConfirm(model.mData, 1);
        }

        @Override
        public void onError(Exception exception) {
            dismissLoadingDialog();
        }

        @Override
        public void onCompleted() {
        }
    }

    private TradeConfirmPresenter.ICallback mTradeConfirmCallback = new TradeConfirmPresenter.ICallback() {
        @Override
        public void onSuccess(TradeConfirmModel responseBean) {
            // The SKU dialog is looked up with its class's simple name as the tag; if none is
            // found, nothing is dismissed.
            DialogFragment skuDialog = (DialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(SkuDialog.class.getSimpleName());
            if (skuDialog != null) {
                // Allowing state loss lets it close even after the activity has saved its state.
                skuDialog.dismissAllowingStateLoss();
            }
            Bundle bundle = new Bundle();
            // Checkout receives the whole confirmed trade, serialised to JSON, under EXTRA_OBJ.
            bundle.putString(TradeCheckOutAct.EXTRA_OBJ, JsonUtil.toJson(responseBean));
            IntentUtil.jumpTradeCheckOut(PdtDetailAct.this, bundle);
        }

        @Override
        public void onReqError() {
        }

        @Override
        public void onReqCompleted() {
            dismissLoadingDialog();
        }
    };
}
