/*
 * Response type for the address-list request, adding nothing to BaseModel.
 */
package com.garroren.meixue.address;

import com.garroren.sdk.base.BaseModel;

public class AddressListModel extends BaseModel {
}
