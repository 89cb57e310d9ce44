/*
 * Shows the splash layout, then schedules the home screen to open 2000 ms later on the base-class
 * handler, and starts user profile initialisation while that delay runs.
 */
package com.garroren.meixue.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garroren.meixue.IntentUtil;
import com.garroren.meixue.R;
import com.garroren.sdk.base.BaseAct;
import com.garroren.sdk.profile.UserProfileMgr;

public class SplashAct extends BaseAct {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);
        mNLHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startHomeAct();
            }
        }, 2000);
        UserProfileMgr.getInstance().init();
    }

    /**
     * Finishing right after the jump drops the splash from the back stack, so Back from the home
     * screen does not return here.
     */
    public void startHomeAct() {
        IntentUtil.jumpHome(this);
        finish();
    }
}
