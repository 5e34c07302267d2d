// Stand-in for the IoT SDK's home loader DeviceListRequest: fetches a home's devices and products
// once per run (HomeDeviceBusiness.getDeviceAndProductList) and keeps the answer or the failure.
package com.calverex.sdk.home;

import androidx.core.util.Supplier;

import com.calverex.sdk.home.bean.ThingListDataBean;

public class DeviceListRequest extends BaseRequest implements Runnable, Supplier<ThingListDataBean> {
    public final long homeId;
    public HomeDeviceBusiness api;
    public volatile ThingListDataBean result;
    public volatile DeviceListFailure failure;

    public DeviceListRequest(HomeDeviceBusiness api, long homeId) {
        this.api = api;
        this.homeId = homeId;
    }

    @Override
    public void run() {
        api.getDeviceAndProductList(homeId, new ApiCallback<ThingListDataBean>() {
            @Override
            public void onSuccess(ThingListDataBean data) {
                result = data;
                countDown();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                failure = new DeviceListFailure(errorCode, errorMessage);
                countDown();
            }
        });
    }

    @Override
    public ThingListDataBean get() {
        return result;
    }

    public DeviceListFailure getFailure() {
        return failure;
    }

    public static class DeviceListFailure {
        public String errCode;
        public String errMsg;

        public DeviceListFailure(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
