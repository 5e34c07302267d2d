// Stand-in for the camera SDK's ThingNvrListener: the native NVR engine's events of a station.
package com.calverex.smart.camera.api;

public interface ThingNvrListener {
    void onSessionStatusChanged(int sessionStatus, int errorCode);
}
