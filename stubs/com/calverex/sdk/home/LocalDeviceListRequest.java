// Stand-in for the IoT SDK's home loader LocalDeviceListRequest: fetches a home's local devices
// once per run (HomeDeviceBusiness.getLocalDeviceList) and keeps the answer (none after a failure).
package com.calverex.sdk.home;

import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.ThingLocalDeviceListDataBean;
import com.calverex.smart.android.common.utils.L;

public class LocalDeviceListRequest extends BaseRequest implements Runnable, Supplier<ThingLocalDeviceListDataBean> {
    public final long homeId;
    public HomeDeviceBusiness api;
    public volatile ThingLocalDeviceListDataBean result;

    public LocalDeviceListRequest(HomeDeviceBusiness api, long homeId) {
        this.api = api;
        this.homeId = homeId;
    }

    @Override
    public void run() {
        api.getLocalDeviceList(homeId, new ApiCallback<ThingLocalDeviceListDataBean>() {
            @Override
            public void onSuccess(ThingLocalDeviceListDataBean data) {
                result = data;
                countDown();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                L.e("LocalDeviceListRequest", "local devices of " + homeId + ": " + errorCode + " " + errorMessage);
                countDown();
            }
        });
    }

    @Override
    public ThingLocalDeviceListDataBean get() {
        return result;
    }
}
