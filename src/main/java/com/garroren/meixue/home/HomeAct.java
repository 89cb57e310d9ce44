/*
 * Hosts a three-tab home screen whose bottom bar swaps the main fragment. onCreate builds the
 * MyFragmentMgr before initView, because initView ends by calling switchTab, which needs it. A
 * click on any of the three BottomBarViews is mapped back to its array index. switchTab then shows
 * the matching fragment through the manager's cached switch, notifies that fragment through
 * IHomeTabDelegate, and marks only that tab as selected. mCurIndex and the lazily filled
 * mFragmentTabs array are the state kept across switches.
 */
package com.garroren.meixue.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.Constant;
import com.garroren.meixue.R;
import com.garroren.meixue.StatusBarCompatUtil;
import com.garroren.meixue.community.home.CommunituHomeFragment;
import com.garroren.meixue.mine.MineHomeFragment;
import com.garroren.meixue.ms.MsHomeFragment;
import com.garroren.sdk.MyFragmentMgr;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.utils.StatusBarUtil;
import com.garroren.sdk.view.BottomBarView;

public class HomeAct extends BaseAct {

    @BindView(R.id.view_bottombar) View mBottomBarWrapper;

    private MyFragmentMgr mMyFragmentMgr;

    /**
     * Each slot is filled on the first visit to its tab. A slot stays null while the manager
     * returns no fragment, so the lookup is retried on the next switch to that tab.
     */
    private IHomeTabDelegate[] mFragmentTabs = new IHomeTabDelegate[TAB_COUNT];
    private BottomBarView[] mBBVs = new BottomBarView[TAB_COUNT];

    /**
     * Starts at 0, so the first BottomBarView's tab is the one shown when the activity opens.
     */
    private int mCurIndex = 0;

    public static final int TAB_COUNT = 3;

    @Override
    protected void onCreate(Bundle save) {
        super.onCreate(save);
        StatusBarUtil.translucentStatusBar(this, 0, false);
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);
        mMyFragmentMgr = new MyFragmentMgr(this);
        initView();
        View decorView = getWindow().getDecorView();
        StatusBarCompatUtil.setStatusBar(decorView, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The super call writes the fragment state first. Removing that key afterwards leaves a
        // recreated activity with no saved fragments to restore.
        super.onSaveInstanceState(outState);
        //注意：将系统保存Fragment的bundle置空
        outState.remove("android:support:fragments");
    }

    private void initView() {
        mBBVs[0] = (BottomBarView) mBottomBarWrapper.findViewById(R.id.bottom_bbv0);
        mBBVs[1] = (BottomBarView) mBottomBarWrapper.findViewById(R.id.bottom_bbv1);
        mBBVs[2] = (BottomBarView) mBottomBarWrapper.findViewById(R.id.bottom_bbv2);
        mBBVs[0].setOnClickListener(mTabClickLisn);
        mBBVs[1].setOnClickListener(mTabClickLisn);
        mBBVs[2].setOnClickListener(mTabClickLisn);
        switchTab(mCurIndex);
    }

    /**
     * Field initializers run at construction, so this listener already exists when onCreate
     * reaches initView. A view not found in mBBVs leaves index at 0.
     */
    private View.OnClickListener mTabClickLisn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = 0;
            for (int i = 0; i < mBBVs.length; ++i) {
                if (v == mBBVs[i]) {
                    index = i;
                    break;
                }
            }
            switchTab(index);
        }
    };

    private void switchTab(int index){
        mCurIndex = index;
        String fragmentName = MsHomeFragment.class.getName();
        // The index is compared with the Constant tab values; an index that matches none keeps the
        // MsHomeFragment default.
        switch (index) {
            case Constant.HOME_TAB_MS:
                fragmentName = MsHomeFragment.class.getName();
                break;
            case Constant.HOME_TAB_COMMUNITY:
                fragmentName = CommunituHomeFragment.class.getName();
                break;
            case Constant.HOME_TAB_MINE:
                fragmentName = MineHomeFragment.class.getName();
                break;
            default:
                break;
        }
        mMyFragmentMgr.switchFragmentWithCache(fragmentName, null);
        if (mFragmentTabs[index] == null) {
            // Any fragment shown here must implement IHomeTabDelegate, or this cast fails.
            mFragmentTabs[index] = (IHomeTabDelegate) mMyFragmentMgr.getFragment(fragmentName);
        }
        if (mFragmentTabs[index] != null) {
            mFragmentTabs[index].onBottomTabClick();
        }
        updateSelectedStatus(index);
    }

    private void updateSelectedStatus(int index) {
        for (int i = 0; i < mBBVs.length; ++i) {
            if (i == index) {
                mBBVs[i].setSelected(true);
            } else {
                mBBVs[i].setSelected(false);
            }
        }
    }

}
