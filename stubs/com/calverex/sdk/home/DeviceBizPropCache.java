// Stand-in for the IoT SDK's home loader DeviceBizPropCache: the devices' business properties kept
// on the phone; here the memory cache of the committed DeviceBizPropMemoryCache is all the phone
// keeps.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;

import java.util.List;

public class DeviceBizPropCache {
    private static final DeviceBizPropCache INSTANCE = new DeviceBizPropCache();

    public static DeviceBizPropCache getInstance() {
        return INSTANCE;
    }

    public List<DeviceBizPropBean> getDeviceBizPropBeanListFromLocal(long homeId) {
        return DeviceBizPropMemoryCache.getInstance().getBeanList(homeId);
    }
}
