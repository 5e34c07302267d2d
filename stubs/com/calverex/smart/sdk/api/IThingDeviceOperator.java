// Stand-in for the IoT SDK's device operator that ThingOSDevice hands out: reads a product's
// authorised properties by device uuid (ScanDeviceHelper asks it for the 5G and plug-and-play keys).
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.List;
import java.util.Map;

public interface IThingDeviceOperator {
    void getAuthPropertyByUUID(String uuid, List<String> keys, IThingResultCallback<Map<String, Object>> callback);
}
