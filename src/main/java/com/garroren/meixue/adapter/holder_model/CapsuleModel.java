/*
 * Carries the ad items for one adapter row; isValidity accepts it without checking whether the
 * list is null or empty.
 */
package com.garroren.meixue.adapter.holder_model;

import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.ads.AdsModel;

import java.util.List;

public class CapsuleModel extends BaseItemModel {

    public List<AdsModel.AdsItemModel> mHomeMiddle;

    @Override
    public boolean isValidity() {
        return true;
    }
}
