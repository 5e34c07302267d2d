// Stand-in for the IoT SDK's IThingWifiGroup: standard groups of Wi-Fi devices (create, list the
// devices that may join, save the devices).
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

public interface IThingWifiGroup {
    void createWifiGroup(long homeId, String name, String iconUrl, List<String> devIds,
            IThingResultCallback<Long> callback);

    void queryWifiGroupDeviceList(long homeId, String productId, long groupId,
            IThingResultCallback<List<GroupDeviceBean>> callback);

    void saveDevicesToWifiGroup(long homeId, List<String> devIds, long groupId, IThingResultCallback<Boolean> callback);
}
