/*
 * Builds a two-part button in code: a 28dp icon centred at the top of the FrameLayout and a text
 * label centred below it. Icon and title come from the MineBtnView styleable attributes when the
 * view is inflated from XML; the one-argument constructor passes null attributes, so that path
 * leaves the icon and title empty.
 */
package com.garroren.meixue.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garroren.meixue.R;
import com.garroren.sdk.utils.CommonUtil;

public class MineBtnView extends FrameLayout{

    public MineBtnView(@NonNull Context context) {
        this(context,null);
    }

    public MineBtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    /**
     * 初始化控件
     * @param context
     * @param attrs
     */
    private void initView(Context context,AttributeSet attrs) {
        // Both children sit at the top edge of the FrameLayout, so the text's 33dp top margin (the
        // 28dp icon plus a 5dp gap) is what places it below the icon.
        int imgSize = CommonUtil.dip2px(28);
        //图标
        ImageView imageView = new ImageView(getContext());
        LayoutParams param =new LayoutParams(imgSize,imgSize);
        param.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(param);

        //标题文字
        TextView textView = new TextView(getContext());
        LayoutParams textParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textParam.gravity = Gravity.CENTER_HORIZONTAL;
        textParam.setMargins(0,CommonUtil.dip2px(33),0,0);
        textView.setLayoutParams(textParam);
        addView(imageView);
        addView(textView);

        if (attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineBtnView);
            // Falls back to the placeholder drawable when mbv_icon is not set; the icon is applied
            // as a background, so it is stretched to fill the 28dp square.
            int icon = typedArray.getResourceId(R.styleable.MineBtnView_mbv_icon, R.drawable.def_placeholder_middle);
            String title = typedArray.getString(R.styleable.MineBtnView_mbv_title);
            imageView.setBackgroundResource(icon);
            textView.setText(title);
            // recycle returns the TypedArray to the shared pool, so it has to come after both
            // attribute reads.
            typedArray.recycle();

        }

    }

}
