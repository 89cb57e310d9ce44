/*
 * Sizes and shows a status-bar placeholder view, but only when the given layout contains a view
 * with id status_bar.
 */
package com.garroren.meixue;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.garroren.sdk.utils.CommonUtil;

public class StatusBarCompatUtil {

    /**
     * 5.0以上显示状态栏占位View，设置高度和黑色背景
     * @param rootView
     * @param context
     */
    public static void setStatusBar(View rootView,Context context){
        View statusBarView=rootView.findViewById(R.id.status_bar);
        if(statusBarView==null)
            return;
        //5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop (API 21) the view keeps whatever visibility and size the layout gave
            // it.
            statusBarView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params=statusBarView.getLayoutParams();
            params.height= CommonUtil.getStatusBarHeight(context);
            // Editing the existing LayoutParams in place does not start a new layout pass, so this
            // call is needed for the new height to apply.
            statusBarView.requestLayout();
            statusBarView.setBackgroundResource(R.color.black);
        }
    }

}
