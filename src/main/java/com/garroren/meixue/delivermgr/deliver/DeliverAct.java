/*
 * Drives the retail delivery form. On creation it requests delivery info through
 * GetDeliverInfoPresenter, shows the first returned product in a ProductViewHolder and stores its
 * id in the shared mParamsModel. Picking another main product or a gift opens a selection screen;
 * its JSON result comes back through onActivityResult and updates both a holder and mParamsModel.
 * Confirming copies the form fields and the chosen count into mParamsModel and, if it validates,
 * submits it through AddDeliverInfoPresenter, which reports back via addCallback. While the soft
 * keyboard is shown, the product block fades out and the address block slides up over it, and both
 * return when the keyboard hides.
 */
package com.garroren.meixue.delivermgr.deliver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.delivermgr.deliver.model.AddDeliverModel;
import com.garroren.meixue.delivermgr.deliver.model.DeliverInfoModel;
import com.garroren.meixue.delivermgr.deliver.request.AddDeliverInfoRequest;
import com.garroren.meixue.delivermgr.salehelper.model.SaleHelperItemModel;
import com.garroren.meixue.event.MainProductSelectEvent;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.tools.ToastHelper;
import com.garroren.sdk.utils.JsonUtil;
import com.garroren.sdk.utils.KeyboardUtil;
import com.garroren.sdk.utils.LogUtils;
import com.garroren.sdk.utils.StatusBarUtil;
import com.garroren.sdk.view.SquareImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 发货
 */
public class DeliverAct extends BaseAct {
	@BindView(R.id.et_consignee) AppCompatEditText mEtConsignee;
	@BindView(R.id.et_phone_num) AppCompatEditText mEtPhoneNum;
	@BindView(R.id.et_address) AppCompatEditText mEtAddress;
	@BindView(R.id.et_message) AppCompatEditText mEtMessage;
	@BindView(R.id.view_ads_wrapper) LinearLayout mViewAddressWrapper;
	@BindView(R.id.view_product_wrapper) LinearLayout mViewProductWrapper;
	@BindView(R.id.tv_stock) TextView mTvStock;
	@BindView(R.id.view_back) View mViewBack;
	@BindView(R.id.tv_confirm) TextView mTvConfirm;
	@BindView(R.id.scrollView) ScrollView mScrollView;
	@BindView(R.id.view_sale_helper_wrapper) LinearLayout mViewSelectSaleHelper;
	@BindView(R.id.main_product_item) View mViewMainProduct;

	@BindView(R.id.tv_topbar_title) TextView mTvTitle;

	private KeyboardUtil mKeyboardUtil;
	/**
	 * Built only after the first layout pass, so it stays null until then; the keyboard handler
	 * checks for that.
	 */
	private ObjectAnimator mUpAnim;
	private ObjectAnimator mFadeOutAnim;
	private ObjectAnimator mFadeInAnim;
	private ObjectAnimator mDownAnim;
	/**
	 * Height in pixels of mViewProductWrapper as measured after layout; the address block moves up
	 * by exactly this amount.
	 */
	private int mScrollToHeight;

	private GetDeliverInfoPresenter mDeliverPresenter;
	private AddDeliverInfoPresenter mAddDeliverInfoPresenter;

	/**
	 * The main product holder shows the count controls; mSaleProductHolder is created lazily on
	 * the first gift pick and hides them.
	 */
	private ProductViewHolder mProductHolder;
	private ProductViewHolder mSaleProductHolder;
	private DeliverInfoModel.ProductBean saleProducuBean;

	/**
	 * Request body filled in across the screen: pid from the fetched or chosen main product,
	 * retailPids from the chosen gift, and the rest from the form at confirm time.
	 */
	private AddDeliverInfoRequest.AddRequestParamsModel mParamsModel;
	/**
	 * Full product list from the last fetch, handed to the main product selection screen.
	 */
	private List<DeliverInfoModel.ProductBean> mBeanList;

	/**
	 * Request codes that onActivityResult uses to tell a gift pick from a main product pick.
	 */
	public static final int GIFT_PRODUCT_REQUEST_ID = 101;
	public static final int MAIN_PRODUCT_REQUEST_ID = 102;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.translucentStatusBar(this, 0, false);
		setContentView(R.layout.delivermgr_act_deliver);
		ButterKnife.bind(this);
		mParamsModel = new AddDeliverInfoRequest.AddRequestParamsModel();
		mDeliverPresenter = new GetDeliverInfoPresenter(mCallback);
		mAddDeliverInfoPresenter = new AddDeliverInfoPresenter(addCallback);
		// initView calls mDeliverPresenter.getData(), so the presenters must exist first; binding
		// must precede both because initView and the animators use the bound views.
		initView();
		initAnimations();
		handleKeyboard();
		initUpAnim();
		StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
	}

	/**
	 * The product block's height is known only after layout, so the up animation is built from a
	 * one-shot global layout listener that removes itself on its first call. It is called again
	 * after a gift item is inflated, so mUpAnim is rebuilt from the height taken on the next
	 * layout pass.
	 */
	private void initUpAnim() {
		mViewProductWrapper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mViewProductWrapper.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				mScrollToHeight = mViewProductWrapper.getHeight();
				// With a single value, the animator starts from the current translationY; for
				// example, a 240 px product block yields a move from 0 to -240.
				mUpAnim = ObjectAnimator.ofFloat(mViewAddressWrapper, "translationY", -mScrollToHeight);
				mUpAnim.setDuration(300);
			}
		});
	}

	private void initView() {
		mTvTitle.setText("零售发货");
		mProductHolder = new ProductViewHolder(mViewProductWrapper, this, false);
		mDeliverPresenter.getData();
	}

	private GetDeliverInfoPresenter.ICallback mCallback = new GetDeliverInfoPresenter.ICallback() {
		@Override
		public void updateUI(DeliverInfoModel deliverInfoModel) {
			mTvStock.setText(deliverInfoModel.mStock + "");
			mProductHolder.bindData(deliverInfoModel.mProduct.get(0));
			mParamsModel.pid = deliverInfoModel.mProduct.get(0).mId;
			mBeanList = deliverInfoModel.mProduct;
		}

		@Override
		public void onReqError() {
		}

		@Override
		public void onReqCompleted() {
		}
	};

	private void initAnimations() {
		// A single target of 0 means the slide starts from wherever the address block currently
		// sits, which undoes the up animation.
		mDownAnim = ObjectAnimator.ofFloat(mViewAddressWrapper, "translationY", 0F);
		mDownAnim.setDuration(300);

		mFadeInAnim = ObjectAnimator.ofFloat(mViewProductWrapper, "alpha", 0F, 1F);
		mFadeInAnim.setDuration(300);
		mFadeInAnim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
			}
		});

		mFadeOutAnim = ObjectAnimator.ofFloat(mViewProductWrapper, "alpha", 1F, 0F);
		mFadeOutAnim.setDuration(300);
		mFadeOutAnim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
			}
		});
	}

	private void handleKeyboard() {
		mKeyboardUtil = new KeyboardUtil(this);
		mKeyboardUtil.setOnKeyboardListener(new KeyboardUtil.OnKeyboardListener() {
			@Override
			public void onKeyboardShow(int keyboardHeight) {
				LogUtils.i("onKeyboardShow");
				// Skipped until the first layout pass has built mUpAnim, so an early keyboard
				// event does nothing.
				if (mFadeOutAnim != null && mUpAnim != null) {
					try {
						mFadeOutAnim.start();
						mUpAnim.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Posting defers the reset to the top until after the work already queued on
					// the UI thread.
					mScrollView.post(new Runnable() {
						@Override
						public void run() {
							mScrollView.scrollTo(0, 0);
						}
					});
				}
			}

			@Override
			public void onKeyboardHide() {
				LogUtils.i("Hide");
				if (mFadeInAnim != null && mDownAnim != null) {
					try {
						mFadeInAnim.start();
						mDownAnim.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
					mScrollView.post(new Runnable() {
						@Override
						public void run() {
							mScrollView.scrollTo(0, 0);
						}
					});
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Keyboard tracking runs only while the screen is in the foreground; onPause turns it off
		// again.
		if (mKeyboardUtil != null) {
			mKeyboardUtil.enable();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mKeyboardUtil != null) {
			mKeyboardUtil.disable();
		}
	}

	@OnClick(R.id.view_back)
	void backClick() {
		finish();
	}

	@OnClick(R.id.main_product_item) void mainProductWrapperClick() {
		// The list is posted sticky so the selection screen can still receive it even though it
		// subscribes after this post.
		EventBus.getDefault().postSticky(new MainProductSelectEvent(mBeanList));
		IntentUtil.jumpMainProductSelect(this, MAIN_PRODUCT_REQUEST_ID);
	}

	@OnClick(R.id.view_sale_helper_wrapper) void saleHelperWrapperClick() {
		IntentUtil.jumpSaleProductSelect(this, GIFT_PRODUCT_REQUEST_ID);
	}

	@OnClick(R.id.tv_confirm)
	void confirmClick() {
		// Form texts are trimmed, so whitespace-only input reaches isValidity as empty strings;
		// the count comes from the main product holder and is at least 1.
		mParamsModel.receiveTel = mEtPhoneNum.getText().toString().trim();
		mParamsModel.receiveName = mEtConsignee.getText().toString().trim();
		mParamsModel.address = mEtAddress.getText().toString().trim();
		mParamsModel.remark = mEtMessage.getText().toString().trim();
		mParamsModel.num = mProductHolder.getCount();
		// When isValidity rejects the model, a toast is shown and nothing is sent.
		if (null == mParamsModel || !mParamsModel.isValidity()) {
			ToastHelper.showToast("请填写相关信息");
			return;
		}

		mAddDeliverInfoPresenter.getData(mParamsModel);
	}

	private AddDeliverInfoPresenter.ICallback addCallback = new AddDeliverInfoPresenter.ICallback() {
		@Override
		public void onReqStart() {
			// The loading dialog brackets the request: it is shown here on start and dismissed in
			// onReqCompleted.
			showLoadingDialog();
		}

		@Override
		public void onReqError() {

		}

		@Override
		public void updateUI(AddDeliverModel response) {
			// On success, the confirm dialog shows the submitted parameters as text together with
			// the new retail order id.
			ConfirmDialog.showDilaog(getSupportFragmentManager(), mParamsModel.toString(), response.mRetailOrderId);
		}

		@Override
		public void onReqCompleted() {
			dismissLoadingDialog();
		}
	};

	/**
	 * Wraps one product item layout: ButterKnife fills its view fields, and it keeps the quantity
	 * the user has chosen. In gift mode the count controls are hidden.
	 */
	static class ProductViewHolder {
		@BindView(R.id.iv_product) SquareImageView mIvProduct;
		@BindView(R.id.tv_product_title) TextView mTvProductTitle;
		@BindView(R.id.tv_property) TextView mTvProperty;
		@BindView(R.id.tv_num_minus) TextView mTvNumMinus;
		@BindView(R.id.tv_num) TextView mTvNum;
		@BindView(R.id.tv_num_plus) TextView mTvNumPlus;
		@BindView(R.id.view_count_wrapper) View mViewCountWrapper;

		private boolean mIsSaleProduct;
		/**
		 * The quantity starts at 1 and bindData never resets it, so choosing another main product
		 * keeps the count already set.
		 */
		private int mCurNum = 1;
		private Context mContext;

		public ProductViewHolder(View itemView, Context context, boolean isSaleProduct) {
			ButterKnife.bind(this, itemView);
			mContext = context;
			mIsSaleProduct = isSaleProduct;
		}

		public void bindData(DeliverInfoModel.ProductBean data) {
			ImageLoaderUtil.load(mContext, mIvProduct, data.mImg, PlaceHolderUtil.MIDDLE);
			mTvProductTitle.setText(data.mName);
			if (mIsSaleProduct) {
				mViewCountWrapper.setVisibility(View.GONE);
			} else {
				mViewCountWrapper.setVisibility(View.VISIBLE);
			}
		}

		public int getCount() {
			return mCurNum;
		}

		/**
		 * There is no upper bound: each tap adds one, for example 1 to 2 to 3, and the label is
		 * rewritten to match.
		 */
		@OnClick(R.id.tv_num_plus) void plusClick() {
			mCurNum++;
			mTvNum.setText(mCurNum + "");
		}

		@OnClick(R.id.tv_num_minus) void minusClick() {
			// The floor is 1: from 2, one tap gives 1, and further taps at 1 change nothing.
			if (mCurNum == 1) {
				return;
			}
			mCurNum--;
			mTvNum.setText(mCurNum + "");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each result is handled only when it succeeded and carries extras; the gift result is
		// read from key obj and the main product result from key main_product_item, both as JSON.
		if (requestCode == GIFT_PRODUCT_REQUEST_ID && resultCode == RESULT_OK && data != null) {
			if (null != data.getExtras()) {
				bindGiftData(data.getStringExtra("obj"));
			}
		} else if (requestCode == MAIN_PRODUCT_REQUEST_ID && resultCode == RESULT_OK && data != null) {
			if (null != data.getExtras()) {
				bindMainData(data.getStringExtra("main_product_item"));
			}
		}
	}

	private void bindMainData(String json) {
		if (TextUtils.isEmpty(json)) {
			return;
		}
		// The chosen product replaces the one shown and becomes the pid sent on confirm.
		DeliverInfoModel.ProductBean itemModel = JsonUtil.fromJson(json, new TypeToken<DeliverInfoModel.ProductBean>() {}.getType());
		mProductHolder.bindData(itemModel);
		mParamsModel.pid = itemModel.mId;
	}

	private void bindGiftData(String json) {
		if (TextUtils.isEmpty(json)) {
			return;
		}

		SaleHelperItemModel model = JsonUtil.fromJson(json, new TypeToken<SaleHelperItemModel>() {}.getType());
		// The gift item is copied into a ProductBean so the same holder type can show it, with its
		// title used as the name.
		saleProducuBean = new DeliverInfoModel.ProductBean();
		saleProducuBean.mImg = model.mImg;
		saleProducuBean.mId = model.mId;
		saleProducuBean.mName = model.mTitle;
		// The gift container is filled once: its existing children are cleared, the item layout is
		// inflated into it and a holder in gift mode is bound. Later picks only rebind that
		// holder.
		if (null == mSaleProductHolder) {
			mViewSelectSaleHelper.removeAllViews();
			LayoutInflater.from(this).inflate(R.layout.ordermgr_include_deliver_product_item, mViewSelectSaleHelper, true);
			mSaleProductHolder = new ProductViewHolder(mViewSelectSaleHelper, this, true);
			initUpAnim();
		}
		// Only the latest gift is kept, because each pick overwrites retailPids.
		mParamsModel.retailPids = saleProducuBean.mId;
		mSaleProductHolder.bindData(saleProducuBean);
	}
}
