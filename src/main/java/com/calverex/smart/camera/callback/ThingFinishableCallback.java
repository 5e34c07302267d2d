/*
 * Declares a callback that adds a completion notice carrying a media path and an error code, and
 * supplies a default event handler that logs fragment-change events under the "ThingCameraSDK" tag
 * and ignores every other event.
 */
package com.calverex.smart.camera.callback;

import androidx.annotation.Keep;

import com.calverex.smart.avlogger.toolkit.ToolKit;
import com.calverex.smart.camera.api.ThingCameraConstants;

@Keep
public interface ThingFinishableCallback extends ThingBaseCallback {

    void onFinished(String mediaPath, int errCode);

    /**
     * Logs fragment changes of playback.
     */
    @Override
    default void onEvent(int nextFramentId, int videoType, int globalId, String timestamp) {
        if (nextFramentId == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value()) {
            ToolKit.L().i("ThingCameraSDK", " fragmentId =" + videoType + " videoType=" + globalId + " and errInfo no use.");
        }
    }
}
