/*
 * Title text and an int icon for a header row; every instance is valid.
 */
package com.garroren.meixue.adapter.holder_model;

import com.garroren.meixue.adapter.BaseItemModel;

public class TitleBarModel extends BaseItemModel {

    public String mTitle;
    public int mIcon;

    @Override
    public boolean isValidity() {
        return true;
    }
}
