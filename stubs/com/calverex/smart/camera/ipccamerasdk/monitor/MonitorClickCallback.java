// Stand-in for the camera SDK's MonitorClickCallback: a single tap on the monitor's picture.
package com.calverex.smart.camera.ipccamerasdk.monitor;

public interface MonitorClickCallback {
    void onClick();
}
