// Stand-in for the IoT SDK's IThingZigbeeGroup: a Zigbee group on its gateway (add and remove
// devices there) and its device list in the cloud.
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.List;

public interface IThingZigbeeGroup {
    void addDeviceToGroup(String meshId, List<String> devIds, String localId,
            IThingResultCallback<ZigbeeGroupCreateResultBean> callback);

    void delDeviceToGroup(String meshId, List<String> devIds, String localId,
            IThingResultCallback<ZigbeeGroupCreateResultBean> callback);

    void updateGroupDeviceList(long homeId, List<String> devIds, IResultCallback callback);
}
