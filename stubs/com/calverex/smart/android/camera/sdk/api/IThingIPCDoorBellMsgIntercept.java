// Stand-in for the camera SDK's IThingIPCDoorBellMsgIntercept, which no file of this build holds: a
// doorbell push (protocol 43) that it takes is dropped by DoorBellManager.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.api.bean.CameraPushDataBean;

public interface IThingIPCDoorBellMsgIntercept {
    boolean intercept(CameraPushDataBean data);
}
