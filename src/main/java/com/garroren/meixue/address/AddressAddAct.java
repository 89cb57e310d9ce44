/*
 * Activity whose creation passes the saved state straight to BaseAct and does nothing further.
 */
package com.garroren.meixue.address;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garroren.sdk.base.BaseAct;

public class AddressAddAct extends BaseAct {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
