// Stand-in for the IoT SDK's cloud requests of beacon Wi-Fi pairing: the flash keys of the devices
// whose advertisements were authenticated, and the pairing's remote config; the stand-in cloud
// answers them as Business does.
package com.calverex.sdk.bluetooth;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.sdk.bean.BWAuthData;

import java.util.List;

public class BWBusiness extends Business {
    public void requestFlashData(List<BWAuthData> authDataList, ResultListener<String> listener) {
        ThingApiParams params = new ThingApiParams("thing.m.device.beacon.wifi.flash.get", "1.0");
        params.setSessionRequire(true);
        params.putPostData("authData", JSON.toJSONString(authDataList));
        asyncRequest(params, String.class, listener);
    }

    public void requestRcs(ResultListener<String> listener) {
        ThingApiParams params = new ThingApiParams("thing.m.device.beacon.wifi.rcs.get", "1.0");
        params.setSessionRequire(true);
        asyncRequest(params, String.class, listener);
    }
}
