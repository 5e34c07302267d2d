/*
 * A callback for a camera log upload result. It receives the request id, a success flag and a
 * result data map.
 */
package com.calverex.smart.android.camera.sdk.callback;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface CameraUploadLogListener {
    void onCameraUploadLogResult(String requestId, boolean result, Map<String, Object> data);
}
