/*
 * A demo screen with one text entry that opens the hybrid web demo. ButterKnife binds the view
 * after setContentView, and the click runs webHybriDemo.
 */
package com.garroren.meixue.zdemo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garroren.meixue.R;
import com.garroren.sdk.base.BaseAct;

public class DemoAct extends BaseAct {

    @BindView(R.id.tv_demo_web_hybrid)
    TextView mTvDemoWebHybrid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdemo_act);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_demo_web_hybrid)
    void webHybriDemo() {
        JumpDemoUtil.jumpHybridDemo(this);
    }
}
