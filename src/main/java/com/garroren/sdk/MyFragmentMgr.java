package com.garroren.sdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Shows one fragment at a time in the host's fragment_container, creating each once and hiding
 * the others, so a hidden fragment keeps its state and gets onHiddenChanged.
 */
public class MyFragmentMgr {

    private FragmentActivity mHost;

    public MyFragmentMgr(FragmentActivity host) {
        mHost = host;
    }

    public void switchFragmentWithCache(String fragmentClassName, Bundle args) {
        FragmentManager fm = mHost.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment target = fm.findFragmentByTag(fragmentClassName);
        for (Fragment f : fm.getFragments()) {
            if (f != target && f.getId() == R.id.fragment_container) {
                ft.hide(f);
            }
        }
        if (target == null) {
            target = Fragment.instantiate(mHost, fragmentClassName, args);
            ft.add(R.id.fragment_container, target, fragmentClassName);
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public Fragment getFragment(String fragmentClassName) {
        return mHost.getSupportFragmentManager().findFragmentByTag(fragmentClassName);
    }
}
