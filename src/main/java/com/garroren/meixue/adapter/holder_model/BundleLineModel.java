/*
 * Row model that carries only a height, and isValidity accepts every instance.
 */
package com.garroren.meixue.adapter.holder_model;

import com.garroren.meixue.adapter.BaseItemModel;

public class BundleLineModel extends BaseItemModel {

    /**
     * The default of 10 holds only when the no-argument constructor is used.
     */
    public int mHeight = 10;

    public BundleLineModel(int height) {
        mHeight = height;
    }

    public BundleLineModel() {

    }

    @Override
    public boolean isValidity() {
        return true;
    }
}
