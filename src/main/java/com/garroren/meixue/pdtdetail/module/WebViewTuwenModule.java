/*
 * Connects the product page's embedded webview to its surrounding scroll view and fills it with
 * product detail content. The constructor binds mPdtWebview from the first page of the given
 * PageScrollView. It then gives the webview a provider that exposes that scroll view and reports
 * whether it sits at its bottom. bindData later pushes pdtDetail.mDetail into the webview.
 */
package com.garroren.meixue.pdtdetail.module;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroren.meixue.R;
import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.view.PageScrollView;
import com.garroren.meixue.pdtdetail.view.PdtWebview;

public class WebViewTuwenModule extends PdtBaseModule {

    @BindView(R.id.webview_pdt)
    PdtWebview mPdtWebview;
    private ScrollView mScrollView;

    public WebViewTuwenModule(Context context, PageScrollView pageScrollView) {
        super(context, pageScrollView);
        ButterKnife.bind(this, pageScrollView.getPage1());
        mScrollView = pageScrollView;
        mPdtWebview.setParentScrollProvider(new PdtWebview.ParentScrollProvider() {

            @Override
            public boolean isBottom() {
                if (mScrollView == null) {
                    return false;
                }
                // Bottom means an exact fit: with a child 2000px tall and a view 800px high,
                // scrollY 1200 gives true, while scrollY 1199 gives false.
                return mScrollView.getScrollY() + mScrollView.getHeight() == mScrollView.getChildAt(0).getHeight() ? true : false;
            }

            @Override
            public ViewGroup getParentScroll() {
                return mScrollView;
            }
        });
    }

    @Override
    public void bindData(PdtDetailModel pdtDetail) {
        mPdtWebview.setContent(pdtDetail.mDetail);
    }
}
