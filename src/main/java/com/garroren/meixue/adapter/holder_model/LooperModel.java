/*
 * Carries a list of ad items; each validity check drops entries that have no image URL, and the
 * row counts as usable only if at least one entry remains.
 */
package com.garroren.meixue.adapter.holder_model;

import android.text.TextUtils;

import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.ads.AdsModel;

import java.util.Iterator;
import java.util.List;

public class LooperModel extends BaseItemModel {

    public List<AdsModel.AdsItemModel> mHomeTop;

    @Override
    public boolean isValidity() {

        if(mHomeTop == null){
            return false;
        }

        // Filtering changes mHomeTop in place, so removed items stay gone for anyone who reads the
        // list later.
        filterDirtyData();

        return mHomeTop.size() != 0;
    }

    private void filterDirtyData(){
        if(mHomeTop == null){
            return;
        }
        // Removal goes through the iterator, so the list can shrink during the walk without a
        // ConcurrentModificationException.
        Iterator<AdsModel.AdsItemModel> iterator = mHomeTop.iterator();

        while (iterator.hasNext()){
            AdsModel.AdsItemModel itemModel = iterator.next();
            if(itemModel== null || itemModel.mImg == null || TextUtils.isEmpty(itemModel.mImg.mUrl)){
                iterator.remove();
            }
        }
    }
}
