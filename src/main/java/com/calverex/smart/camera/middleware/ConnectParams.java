package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;

public final class ConnectParams {
    public int callModeIndex = -1;
    public CameraInfoBean cameraInfo;
    public int hardwareIndex = -1;
}
