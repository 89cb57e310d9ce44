/*
 * Carries a list of deliver products picked on the main screen; the list is stored as given.
 */
package com.garroren.meixue.event;

import com.garroren.meixue.delivermgr.deliver.model.DeliverInfoModel;

import java.util.List;

public class MainProductSelectEvent
{
    public List<DeliverInfoModel.ProductBean> mList;
    public MainProductSelectEvent(List<DeliverInfoModel.ProductBean> list)
    {
        mList = list;
    }
}
