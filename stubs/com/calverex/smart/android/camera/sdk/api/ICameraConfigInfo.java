// Stand-in for the camera SDK's ICameraConfigInfo: what a camera's video supports; the members that
// the playback screen reads.
package com.calverex.smart.android.camera.sdk.api;

import java.util.List;

public interface ICameraConfigInfo {
    List<Integer> getSupportPlaySpeedList();

    boolean isSupportPlaybackDelete();

    boolean isSupportPlaybackDownload();

    /** The configuration as the cloud sent it (JSON); the stand-in camera's has none. */
    default String getRawDataJsonStr() {
        return null;
    }
}
