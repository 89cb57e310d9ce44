/*
 * Carries the data for a SKU dialog: the SKU property groups and a map from string keys to SKU
 * mapping models.
 */
package com.garroren.meixue.event;

import com.garroren.meixue.pdtdetail.model.SkuMappingModel;
import com.garroren.meixue.pdtdetail.model.SkuPropsModel;
import com.garroren.sdk.base.BaseModel;

import java.util.HashMap;
import java.util.List;

public class SkuDialogDataEvent extends BaseModel
{
    public List<SkuPropsModel> mSkuProps;
    public HashMap<String,SkuMappingModel> mSkuValue;
}
