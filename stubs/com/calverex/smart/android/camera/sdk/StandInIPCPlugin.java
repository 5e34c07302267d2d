// Stand-in for the camera SDK's camera plug-in (the IThingIPCPlugin component that ThingIPCSdk looks
// up, which no file of this build holds): hands out the stand-in camera (StandInCamera, the native
// P2P layer) as the camera core, its message API, its PTZ data points and the tool that decrypts
// its alarm pictures, the committed home proxy, and the committed cloud part (IPCCloudImpl, whose
// cloud camera, the committed ThingCloudCamera, plays through the stand-in native player
// ThingCameraNative) and value-added services (CameraVasImpl); the
// doorbell and MQTT parts stay out with the camera middleware that holds them, so they are null,
// as ThingIPCSdk answers for a missing plug-in.
package com.calverex.smart.android.camera.sdk;

import androidx.annotation.NonNull;

import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper;
import com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin;
import com.calverex.smart.android.camera.sdk.api.IThingIPCTool;
import com.calverex.smart.android.camera.sdk.api.IThingIPCVAS;
import com.calverex.smart.camera.middleware.CameraVasImpl;
import com.calverex.smart.camera.middleware.IPCCloudImpl;
import com.calverex.smart.camera.middleware.IPCHomeProxyImpl;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService(IThingIPCPlugin.class)
public class StandInIPCPlugin implements IThingIPCPlugin {
    private final IThingIPCHomeProxy homeProxy = new IPCHomeProxyImpl();

    @Override
    public IThingIPCDpHelper createIPCDpHelper(@NonNull String devId) {
        return null;
    }

    @Override
    public IThingIPCCore getIPCInstance() {
        return StandInCamera.getInstance();
    }

    @Override
    public IThingHomeCamera getMqtt() {
        return null;
    }

    @Override
    public IThingIPCCloud getIPCCloudInstance() {
        return cloud;
    }

    @Override
    public IThingIPCHomeProxy getIPCHomeProxy() {
        return homeProxy;
    }

    @Override
    public IThingIPCTool getIPCTool() {
        return StandInCamera.getInstance().tool();
    }

    @Override
    public IThingIPCMsg getIPCMsg() {
        return StandInCamera.getInstance();
    }

    @Override
    public IThingIPCDoorbell getIPCDoorbellInstance() {
        return null;
    }

    @Override
    public IThingIPCPTZ getPTZInstance(@NonNull String devId) {
        return StandInCamera.getInstance().ptz(devId);
    }

    @Override
    public IThingIPCVAS getIPCVASInstance() {
        return vas;
    }

    private final IThingIPCCloud cloud = new IPCCloudImpl();
    private final IThingIPCVAS vas = new CameraVasImpl();
}
