/*
 * Base for detail modules bound to PdtDetailModel. It fixes the context-plus-PageScrollView
 * constructor shape that subclasses call through super.
 */
package com.garroren.meixue.pdtdetail.module;

import android.content.Context;

import com.garroren.meixue.pdtdetail.model.PdtDetailModel;
import com.garroren.meixue.pdtdetail.view.PageScrollView;

public abstract class PdtBaseModule implements IPdtModule<PdtDetailModel>{
    public PdtBaseModule(Context context, PageScrollView pageScrollView) {
    }
}
