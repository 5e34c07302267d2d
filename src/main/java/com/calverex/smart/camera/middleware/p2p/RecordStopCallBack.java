/*
 * Wraps the caller's callback for stopping a local MP4 recording. Failures are passed straight
 * through. On success, when the record config asks to save to the album, the file is handed to the
 * media scanner as video/mp4, and the path notifyAlbum returns replaces the original before it
 * reaches the caller.
 */
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.utils.MediaScannerUtils;

public final class RecordStopCallBack implements OperationDelegateCallBack {
    private final IPCRecordConfig config;
    private final OperationDelegateCallBack back;

    public RecordStopCallBack(IPCRecordConfig config, OperationDelegateCallBack back) {
        this.config = config;
        this.back = back;
    }

    @Override
    public void onFailure(int sessionId, int requestId, int errCode) {
        if (back != null) {
            back.onFailure(sessionId, requestId, errCode);
        }
    }

    @Override
    public void onSuccess(int sessionId, int requestId, String path) {
        // config is read without a null check, so it must be non-null; the no-config
        // stopRecordLocalMp4 overload passes one with saveToAlbum set to true.
        if (config.isSaveToAlbum()) {
            path = (new MediaScannerUtils(MiddlewareUtils.getContext())).notifyAlbum(path, "video/mp4");
        }
        if (back != null) {
            back.onSuccess(sessionId, requestId, path);
        }
    }
}
