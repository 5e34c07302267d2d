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

    // The rest of what CameraConfigInfo (the SDK's own config reader) implements; the stand-in
    // camera's config answers "unknown" (-1) or "not supported".

    default com.calverex.smart.camera.camerasdk.bean.ThingVideoSplitInfo getCameraVideoSegmentationModel() {
        return null;
    }

    default int getDefaultDefinition() {
        return -1;
    }

    default int getDefaultTalkBackMode() {
        return -1;
    }

    default int getMaxScaleFactor() {
        return 0;
    }

    default int getVideoNum() {
        return -1;
    }

    default boolean isSupportChangeTalkBackMode() {
        return false;
    }

    default boolean isSupportPickup() {
        return false;
    }

    default boolean isSupportPlaybackDeleteBySlice() {
        return false;
    }

    default boolean isSupportPlaybackEncryption() {
        return false;
    }

    default boolean isSupportSpeaker() {
        return false;
    }

    default boolean isSupportVideoSegmentation() {
        return false;
    }

    /** Fetches the camera's configuration and reports it (JSON) to the callback. */
    default void queryCameraConfig(String devId,
            com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {
        callback.onFailure(0, 0, -1);
    }
}
