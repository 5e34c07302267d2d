// Stand-in for the IoT SDK's ConnectStatusBusiness: the cloud API that the devices' connection
// status is reported to (through Business, which the stand-in cloud does not serve).
package com.calverex.sdk.device;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

public class ConnectStatusBusiness extends Business {
    public static final String DEVICE_CONNECT_STATUS_REPORT = "thing.m.device.connect.status.report";

    public void reportConnectStatus(String devIds, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams(DEVICE_CONNECT_STATUS_REPORT, "1.0");
        params.putPostData("devIds", devIds);
        params.setSessionRequire(true);
        asyncRequestBoolean(params, listener);
    }
}
