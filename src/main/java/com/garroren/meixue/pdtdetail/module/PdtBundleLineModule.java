/*
 * Adds a row, filled only from its layout, to the first page of the PageScrollView. The
 * constructor inflates the row and appends it to that page, and getViewRoot returns the inflated
 * view.
 */
package com.garroren.meixue.pdtdetail.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.view.PageScrollView;

/**
 * 捆绑关系
 */
public class PdtBundleLineModule extends PdtBaseModule{
    private View mRoot;

    public PdtBundleLineModule(Context context, PageScrollView pageScrollView) {
        super(context, pageScrollView);

        ViewGroup page0 = pageScrollView.getPage0();
        // Inflating against page0 without attaching lets the layout params take their page0 form.
        // addView below does the actual attaching.
        mRoot = LayoutInflater.from(context).inflate(R.layout.pdt_module_bundle_line, pageScrollView.getPage0(), false);
        page0.addView(mRoot);
    }

    public View getViewRoot(){
        return mRoot;
    }

    @Override
    public void bindData(PdtDetailModel pdtDetailModel) {

    }
}
