// Stand-in for the camera SDK's ThingSmartDoorBellObserver, which no file of this build holds: what
// DoorBellManager tells its observers of a doorbell call.
package com.calverex.smart.android.camera.sdk.callback;

import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface ThingSmartDoorBellObserver {
    void doorBellCallDidReceivedFromDevice(ThingDoorBellCallModel callModel, DeviceBean deviceBean);

    void doorBellCallDidAnsweredByOther(ThingDoorBellCallModel callModel);

    void doorBellCallDidCanceled(ThingDoorBellCallModel callModel, boolean isTimeOut);

    void doorBellCallDidHangUp(ThingDoorBellCallModel callModel);

    void doorBellCallDidRefuse(ThingDoorBellCallModel callModel);

    void doorBellCallDidAnswered(ThingDoorBellCallModel callModel);
}
