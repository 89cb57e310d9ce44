/*
 * Shows the invite_act layout on creation and adds no behaviour beyond BaseAct.
 */
package com.garroren.meixue.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garroren.meixue.R;
import com.garroren.sdk.base.BaseAct;

public class InviteAct extends BaseAct {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_act);
    }

}
