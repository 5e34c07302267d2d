// Stand-in for the camera middleware's CameraConfigState (which no file holds): what CameraRecycler
// keeps of one camera session, by the session object's identity hash, to release it.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.utils.chaos.thread.CameraExecutor;

public class CameraConfigState {
    public final int identityHash;
    public String devId;
    public ThingCameraInterface cameraInterface;
    public CameraExecutor cameraExecutor;

    public CameraConfigState(int identityHash) {
        this.identityHash = identityHash;
    }
}
