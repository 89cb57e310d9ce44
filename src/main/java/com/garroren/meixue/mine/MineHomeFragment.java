/*
 * Shows either the signed-in user's profile summary or a login and register prompt on the personal
 * home tab, and sends each entry tap to another screen through IntentUtil. ButterKnife binds the
 * views in onCreateView, then onActivityCreated fills them from the UserProfileMgr singleton. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy. It posts a
 * UserProfileRefreshEvent on its first resume and each time it is shown again, and rebinds
 * whenever a UserProfileUpdateEvent arrives. Order taps pass a tab index in a Bundle, and the
 * authorization entry opens a web page that carries the session.
 */
package com.garroren.meixue.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.meixue.event.UserProfileRefreshEvent;
import com.garroren.meixue.home.IHomeTabDelegate;
import com.garroren.meixue.mine.view.MineBtnView;
import com.garroren.sdk.base.BaseFragment;
import com.garroren.sdk.event.UserProfileUpdateEvent;
import com.garroren.sdk.imageloader.ImageLoaderUtil;
import com.garroren.sdk.imageloader.PlaceHolderUtil;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页界面
 */
public class MineHomeFragment extends BaseFragment implements IHomeTabDelegate{

    /**
     * True until the first onResume, so onResume posts the refresh request once and leaves later
     * refreshes to onHiddenChanged.
     */
    private boolean mIsFirst = true;

    @BindView(R.id.view_newmsg_wrapper)
    RelativeLayout mViewNewmsgWrapper;
    @BindView(R.id.view_setting)
    View mViewSetting;
    @BindView(R.id.view_all_order)
    View mViewAllOrder;
    /**
     * The four order buttons from here on map to list positions 0 to 3 in orderMgrBtnClick.
     */
    @BindView(R.id.mine_ordermgr_mbtn_1)
    View mViewDFK;
    @BindView(R.id.mine_ordermgr_mbtn_2)
    View mViewAlreadPay;
    @BindView(R.id.mine_ordermgr_mbtn_3)
    View mViewDFH;
    @BindView(R.id.mine_ordermgr_mbtn_4)
    View mViewTakeDelivery;
    @BindView(R.id.mine_delivermgr_mbtn_1)
    MineBtnView mMineDelivermgrMbtn1;
    @BindView(R.id.mine_delivwemgr_mbtn_2)
    MineBtnView mMineDelivermgrMbtn2;
    @BindView(R.id.mine_delivermgr_mbtn_3)
    MineBtnView mMineDelivermgrMbtn3;
    @BindView(R.id.mine_mygroup_mbtn_1)
    MineBtnView mMineMygroupMbtn1;
    @BindView(R.id.mine_mygroup_mbtn_2)
    MineBtnView mMineMygroupMbtn2;
    @BindView(R.id.mine_mygroup_mbtn_3)
    MineBtnView mMineMygroupMbtn3;
    /**
     * Tapping it opens the user profile. bindData toggles it together with mViewNoLoginWrapper, so
     * only one of the two is visible.
     */
    @BindView(R.id.view_login_wrapper)
    View mViewLoginWrapper;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nick)
    TextView mTvNick;
    @BindView(R.id.tv_level_name)
    TextView mTvLevelName;
    @BindView(R.id.tv_invitation_code)
    TextView mTvInvitationCode;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.view_stock)
    FrameLayout mViewStock;
    @BindView(R.id.tv_award_stock)
    TextView mTvAwardStock;
    @BindView(R.id.view_award_stock)
    FrameLayout mViewAwardStock;
    @BindView(R.id.tv_my_fork)
    TextView mTvMyFork;
    @BindView(R.id.view_my_fork)
    FrameLayout mViewMyFork;
    @BindView(R.id.view_empower)
    FrameLayout mViewEmpower;
    @BindView(R.id.view_nologin_wrapper)
    View mViewNoLoginWrapper;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so register only when not
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        // Fills every @BindView field and attaches the @OnClick handlers. The fields are null
        // until this runs, so bindData must not run earlier.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist. It shows the cached profile at once,
        // before any refresh result arrives.
        bindData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only show and hide transactions call this. Each time the tab becomes visible again it
        // asks for fresh data, and a new profile reaches this fragment only through
        // onMessageEvent.
        if (!hidden) {
            EventBus.getDefault().post(new UserProfileRefreshEvent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged is not called for the first display, so the first resume covers that
        // case. Later resumes, such as returning from another activity, do not refresh.
        if (mIsFirst) {
            mIsFirst = false;
            EventBus.getDefault().post(new UserProfileRefreshEvent());
        }
    }

    /**
     * Picks which wrapper to fill from the login flag. It runs at startup and on every profile
     * update.
     */
    private void bindData() {
        if (UserProfileMgr.getInstance().isLogin()) {
            bindLoginWrapper();
        } else {
            setNoLoginData();
        }
    }

    private void bindLoginWrapper() {
        mViewLoginWrapper.setVisibility(View.VISIBLE);
        mViewNoLoginWrapper.setVisibility(View.GONE);
        UserProfileModel model = UserProfileMgr.getInstance().getUserProfileModel();
        // The user is logged in but no profile is cached yet. The login wrapper still shows, with
        // the level label hidden and the other fields left as they were.
        if (model == null) {
            mTvLevelName.setVisibility(View.GONE);
            return;
        }
        mTvLevelName.setVisibility(View.VISIBLE);
        ImageLoaderUtil.load(getContext(), mIvAvatar, model.mAvatar, PlaceHolderUtil.AVATAR);
        mTvNick.setText(model.mNick);
        mTvLevelName.setText(model.mLevelName);
        mTvInvitationCode.setText(String.format("邀请码 %s", model.mShareCode));
        // Concatenating with "" turns the value into text, so 12 becomes "12".
        mTvAwardStock.setText(model.mRewardStock + "");
        mTvStock.setText(model.mStock + "");
        mTvMyFork.setText(model.mMyFork + "");
    }

    private void setNoLoginData() {
        mViewLoginWrapper.setVisibility(View.GONE);
        mViewNoLoginWrapper.setVisibility(View.VISIBLE);
        // While logged out, the counters are reset to "0" so they don't keep values from an
        // earlier bind.
        mTvAwardStock.setText("0");
        mTvStock.setText("0");
        mTvMyFork.setText("0");
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so the bus drops its reference to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick(R.id.view_newmsg_wrapper) void msgClick() {
        IntentUtil.jumpMsgList(getActivity());
    }

    @OnClick(R.id.view_setting) void settingClick() {
        IntentUtil.jumpSetting(getActivity());
    }

    @OnClick(R.id.view_login_wrapper)
    void goUserProfileAct() {
        IntentUtil.jumpUserProfile(getActivity());
    }

    @OnClick({R.id.mine_ordermgr_mbtn_1, R.id.view_all_order,
            R.id.mine_ordermgr_mbtn_2, R.id.mine_ordermgr_mbtn_3, R.id.mine_ordermgr_mbtn_4})
    void orderMgrBtnClick(View view) {
        // Maps the tapped view to an order tab. view_all_order and mbtn_1 give 0, mbtn_2 gives 1,
        // mbtn_3 gives 2 and mbtn_4 gives 3, so tapping mine_ordermgr_mbtn_3 sends position 2. Any
        // other id keeps the default 0.
        int position = 0;
        if (view.getId() == R.id.mine_ordermgr_mbtn_1 || view.getId() == R.id.view_all_order) {
            position = 0;
        } else if (view.getId() == R.id.mine_ordermgr_mbtn_2) {
            position = 1;
        } else if (view.getId() == R.id.mine_ordermgr_mbtn_3) {
            position = 2;
        } else if (view.getId() == R.id.mine_ordermgr_mbtn_4) {
            position = 3;
        }
        Bundle bundle = new Bundle();
        // The tab index goes to the order list under the key "position".
        bundle.putInt("position", position);
        IntentUtil.jumpOrderList(getActivity(), bundle);
    }
    @OnClick(R.id.mine_mygroup_mbtn_1) void groupMemberClick() {
        // 我的团队
        IntentUtil.jumpMyGroup(getActivity());
    }

    @OnClick(R.id.mine_mygroup_mbtn_2) void teamKpiClick() {
        IntentUtil.jumpTeamKpi(getActivity());
    }

    @OnClick(R.id.mine_delivermgr_mbtn_1) void saleHelperClick() {
        // 销售宝
        IntentUtil.jumpSaleHelper(getActivity());
    }

    @OnClick(R.id.mine_delivwemgr_mbtn_2) void deliverClick() {
        // 掌柜投送
        IntentUtil.jumpDeliver(getActivity());
    }

    @OnClick(R.id.mine_delivermgr_mbtn_3) void transferClick() {
        // 线下转单
        IntentUtil.jumpOfflineTransfer(getActivity());
    }

    @OnClick(R.id.view_empower) void empowerClick() {
        // 授权中心
        if (!UserProfileMgr.getInstance().isLogin()) {
            // A tap while logged out does nothing.
            return;
        }
        // The current session is appended to the page URL as a query parameter, and the page opens
        // with an empty title.
        String target = "http://203.0.113.10:8999/html/certificate.html?method=authority&session=" + UserProfileMgr.getInstance().getSession();
        IntentUtil.jumpWebView(getActivity(), target, "");
    }

    @OnClick(R.id.tv_login) void loginClick() {
        IntentUtil.jumpLogin(getActivity());
    }

    @OnClick(R.id.tv_register) void registerClick() {
        IntentUtil.jumpRegister(getActivity());
    }

    @Override
    public void onBottomTabClick(){

    }

    /**
     * Delivered on the main thread, so bindData can touch the views directly. It picks the
     * logged-in or logged-out layout again from the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserProfileUpdateEvent event) {
        bindData();
    }
}
