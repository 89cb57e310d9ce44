/*
 * Assigns SaleHelperFragment's list and refresh-layout fields from the given root view by id,
 * throwing if either is missing; unbind nulls both and throws if called a second time.
 */
package com.garroren.meixue.delivermgr.salehelper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garroren.meixue.R;

public class SaleHelperFragment_ViewBinding implements Unbinder {
    private SaleHelperFragment target;

    @UiThread
    public SaleHelperFragment_ViewBinding(SaleHelperFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleHelperFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
