// Stand-in for the camera SDK's IPCRecordConfig, named by IThingSmartCameraP2P.
package com.calverex.smart.android.camera.sdk.bean;

public class IPCRecordConfig {
    private boolean saveToAlbum;

    /** Whether the recording is also handed to the phone's album. */
    public boolean isSaveToAlbum() {
        return saveToAlbum;
    }

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }
}
