/*
 * Shows the profile held by UserProfileMgr: level name, phone number, nickname and parent
 * nickname. onCreate makes the status bar translucent, inflates the layout, binds the views, sets
 * the title and then fills the data. When no profile model is available, the activity finishes at
 * once without showing anything.
 */
package com.garroren.meixue.userprofile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.utils.StatusBarUtil;

public class UserProfilAct extends BaseAct {
	@BindView(R.id.view_back)
	FrameLayout mViewBack;
	@BindView(R.id.tv_topbar_title)
	TextView mTvTopbarTitle;
	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.tv_my_phone)
	TextView mTvMyPhone;
	@BindView(R.id.view_my_phone)
	LinearLayout mViewMyPhone;
	@BindView(R.id.tv_my_level)
	TextView mTvMyLevel;
	@BindView(R.id.tv_parent)
	TextView mTvParent;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtil.translucentStatusBar(this, 0, false);
		setContentView(R.layout.userprofile_act);
		// Must follow setContentView, because binding finds the views in the window's content, and
		// must precede initView and bindData, which use the bound fields.
		ButterKnife.bind(this);
		initView();
		bindData();
		StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
	}

	private void initView() {
		mTvTopbarTitle.setText("个人信息");
	}

	private void bindData() {
		UserProfileModel userProfileModel = UserProfileMgr.getInstance().getUserProfileModel();
		// With no profile there is nothing to display, so the screen closes and every setText
		// below is skipped.
		if (userProfileModel == null) {
			finish();
			return;
		}
		mTvMyLevel.setText(userProfileModel.mLevelName);
		mTvMyPhone.setText(userProfileModel.mTelNum);
		mTvName.setText(userProfileModel.mNick);
		mTvParent.setText(userProfileModel.mParentNick);
	}

	/**
	 * Binding connects this through a debounced click listener on the back view.
	 */
	@OnClick(R.id.view_back)
	void backClick() {
		finish();
	}
}
