// Stand-in for the IoT SDK's MatterFabricManager: the home's fabric (access control lists of shared
// devices, the controller's start callback).
package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.sdk.matter.DeviceControllerInitCallback;
import com.calverex.smart.sdk.api.IThingMatterFabricManager;

public class MatterFabricManager implements IThingMatterFabricManager {
    private static final MatterFabricManager INSTANCE = new MatterFabricManager();

    private DeviceControllerInitCallback controllerInitCallback;

    public static MatterFabricManager getInstance() {
        return INSTANCE;
    }

    public void setControllerInitCallback(DeviceControllerInitCallback callback) {
        controllerInitCallback = callback;
    }

    @Override
    public void notifyAccessControlList(String devId, IThingResultCallback<Boolean> callback) {
        MatterDeviceNodeManager.getInstance().writeAccessControlList(devId, callback);
    }

    @Override
    public void writeAccessControlList(String devId, IThingResultCallback<Boolean> callback) {
        MatterDeviceNodeManager.getInstance().writeAccessControlList(devId, callback);
    }

    /** Closes the home's controllers (the user signed out). */
    public void release() {
        controllerInitCallback = null;
        MatterControllerManager.getInstance().reset();
    }
}
