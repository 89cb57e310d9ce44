/*
 * Base class for list item models; each subclass reports its own validity.
 */
package com.garroren.meixue.adapter;

import com.garroren.sdk.base.BaseModel;

public abstract class BaseItemModel extends BaseModel {

    /**
     * 是否有效
     * @return
     */
    public  abstract boolean isValidity();

}
