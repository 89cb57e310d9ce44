/*
 * Settings screen that shows the app version and offers back navigation, a customer-service call,
 * an about page, a share-code change and logout. onCreate makes the status bar translucent,
 * inflates and binds the layout, and fills in the title and version. It then creates an
 * UpdateShareCodePresenter wired to mICallback, which shows a loading dialog while a request runs
 * and hides it on completion. onDestroy releases the presenter before the superclass call. The
 * share-code and logout actions both return early when no user is logged in.
 */
package com.garroren.meixue.setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.sdk.SysIntentUtil;
import com.garroren.sdk.application.MyApplication;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.tools.DeviceHelper;
import com.garroren.sdk.utils.PreferenceUtils;
import com.garroren.sdk.utils.StatusBarUtil;

public class SettingAct extends BaseAct {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.view_back)
    View mViewBack;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.view_about_company)
    LinearLayout mViewAboutCompany;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.tv_custom_service_phone)
    TextView mTvCustomServicePhone;
    @BindView(R.id.update_share_code)
    View mUpdateShareCode;
    private UpdateShareCodePresenter mUpdateShareCodePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.setting_act);
        ButterKnife.bind(this);

        initView();
        // mICallback is a field initializer, so it is already set when onCreate hands it to the
        // presenter.
        mUpdateShareCodePresenter = new UpdateShareCodePresenter(mICallback);
        StatusBarCompatUtil.setStatusBar(getWindow().getDecorView(), this);
    }

    @Override
    protected void onDestroy() {
        // destory clears the presenter's callback and finishes any pending request, so no progress
        // event reaches this screen after it is gone.
        mUpdateShareCodePresenter.destory();
        super.onDestroy();
    }

    private void initView() {
        mTvTitle.setText("设置");
        mTvVersion.setText(DeviceHelper.getVersionName(this));
    }

    @OnClick(R.id.view_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.view_customer_service)
    void callCustomService() {
        // Dials whatever number the layout shows in mTvCustomServicePhone.
        SysIntentUtil.callPhone(mTvCustomServicePhone.getText().toString());
    }

    @OnClick(R.id.update_share_code)
    void updateShareCode() {
        // When logged out, the tap is ignored silently and no dialog appears.
        if (!UserProfileMgr.getInstance().isLogin()) { return; }
        new MaterialDialog.Builder(this)
                .title("修改邀请码")
                .inputRange(4, 6)
                .input("请输入邀请码", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                })
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(MyApplication.getApplication(), R.color.main_red))
                .positiveText("确定").positiveColor(ContextCompat.getColor(MyApplication.getApplication(), R.color.main_red))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The code is trimmed before sending, and the presenter drops the call if
                        // an earlier update is still in flight.
                        String shareCode = dialog.getInputEditText().getText().toString().trim();
                        mUpdateShareCodePresenter.update(shareCode);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    @OnClick(R.id.view_about_company)
    void aboutCompany() {
        IntentUtil.jumpWebView(this, "http://203.0.113.10:8999/html/company_introduction.html", "公司简介");
    }

    @OnClick(R.id.tv_logout)
    void loginOut() {
        // As with the share code, nothing happens unless a user is logged in.
        if (!UserProfileMgr.getInstance().isLogin()) { return; }
        new MaterialDialog.Builder(this).title("提示").content("确定要退出登录吗？")
                .negativeText("取消").negativeColor(ContextCompat.getColor(MyApplication.getApplication(), R.color.main_red))
                .positiveText("确定").positiveColor(ContextCompat.getColor(MyApplication.getApplication(), R.color.main_red))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Clears the user profile and the stored preferences, and only then goes
                        // to the home screen.
                        UserProfileMgr.getInstance().clear();
                        // 缓存清空
                        PreferenceUtils.clear();
                        // 主页
                        IntentUtil.jumpHome(SettingAct.this);
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // nothing
            }
        }).show();
    }

    /**
     * Reacts to presenter events: the loading dialog shows when a request starts and is dismissed
     * on completion. onSuccess adds nothing beyond the toast the presenter already shows.
     */
    UpdateShareCodePresenter.ICallback mICallback = new UpdateShareCodePresenter.ICallback() {
        @Override
        public void onReqStart() {
            SettingAct.this.showLoadingDialog();
        }

        @Override
        public void onCompleted() {
            SettingAct.this.dismissLoadingDialog();
        }

        @Override
        public void onSuccess() {
        }
    };
}
