// Stand-in for the IoT SDK's IExtMultiModeActivatorListener: a multi-mode pairing listener that also
// hears when the pairing pauses.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.PauseStateData;

public interface IExtMultiModeActivatorListener extends IMultiModeActivatorListener {
    void onActivatorStatePauseCallback(PauseStateData data);
}
