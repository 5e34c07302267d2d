// Stand-in for the IoT SDK's home loader HiddenDeviceCache: the devices and groups hidden in each
// home. The stand-in cloud hides none, so no home has a cached list and nothing is hidden.
package com.calverex.sdk.home;

import com.calverex.smart.home.sdk.bean.DeviceAndGroupInHomeBean;

import java.util.List;

public class HiddenDeviceCache {
    private static final HiddenDeviceCache INSTANCE = new HiddenDeviceCache();

    public static HiddenDeviceCache getInstance() {
        return INSTANCE;
    }

    /** The home's hidden devices and groups; null when none are cached. */
    public List<DeviceAndGroupInHomeBean> getHidedDeviceGroupList(Long homeId) {
        return null;
    }

    public Boolean isHidedDeviceGroup(Long homeId, String groupId) {
        return false;
    }
}
