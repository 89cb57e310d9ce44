/*
 * Carries ad items for one adapter row, and isValidity accepts it without inspecting the list.
 */
package com.garroren.meixue.adapter.holder_model;

import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.ads.AdsModel;

import java.util.List;

public class Icon1x4Model extends BaseItemModel{

    public List<AdsModel.AdsItemModel> mItems;

    @Override
    public boolean isValidity() {
        return true;
    }
}
