// Stand-in for the IoT SDK's DeviceFabricNodeRequester: asks the Matter nodes of new devices (through
// MatterDeviceNodeManager).
package com.calverex.sdk.matter.presenter;

import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceNodeBean;

import java.util.ArrayList;
import java.util.Set;

public class DeviceFabricNodeRequester {
    private static final DeviceFabricNodeRequester INSTANCE = new DeviceFabricNodeRequester();

    public static DeviceFabricNodeRequester getInstance() {
        return INSTANCE;
    }

    public void requestFabricNodes(Set<String> devIds, IThingDataCallback<ArrayList<DeviceNodeBean>> callback) {
        MatterDeviceNodeManager.getInstance().queryDeviceNodes(devIds, new IThingDataCallback<ArrayList<DeviceNodeBean>>() {
            @Override
            public void onSuccess(ArrayList<DeviceNodeBean> result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }
}
