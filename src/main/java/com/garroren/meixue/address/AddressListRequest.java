/*
 * POST request for the user.address gateway method, typed to parse into AddressListModel; the host
 * is formatted into the path.
 */
package com.garroren.meixue.address;

import com.garroren.sdk.http.okhttp.NetRequest;

public class AddressListRequest extends NetRequest<AddressListModel>  {

    public AddressListRequest(){
        type(RequestType.POST);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/gateway/router?method=user.address", "http://203.0.113.50:8999");
    }
}
