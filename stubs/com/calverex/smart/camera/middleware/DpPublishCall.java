// Stand-in for the camera middleware's DpPublishCall, which no file of this build holds: a data
// point publish waiting for its answer (DpPublishCallManager keeps them; the device's report of
// the data point, or a failure, completes it).
package com.calverex.smart.camera.middleware;

import com.calverex.smart.sdk.api.IResultCallback;

public class DpPublishCall {
    /** The data point's code. */
    public final String name;
    public final IResultCallback callback;

    public DpPublishCall(String name, IResultCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    public void onSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
