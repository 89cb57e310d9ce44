/*
 * Carries ad items for one adapter row; isValidity accepts it even when the list is null or empty.
 */
package com.garroren.meixue.adapter.holder_model;

import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.ads.AdsModel;

import java.util.List;

public class Ads1x2Model extends BaseItemModel{

    public List<AdsModel.AdsItemModel> mItemModels;
    @Override
    public boolean isValidity() {
        return true;
    }
}
