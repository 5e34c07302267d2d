package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;

public final class ConnectParams {
    public int callModeIndex = -1;
    public CameraInfoBean cameraInfo;
    public int hardwareIndex = -1;
    /** 1: fetch a fresh config, 2: connect over the local network; 0 decides as lanMode says. */
    public int connectType;
    /** 1: over the local network, 0: over the cloud, -1: as the device's AP mode allows. */
    public int lanMode = -1;
}
