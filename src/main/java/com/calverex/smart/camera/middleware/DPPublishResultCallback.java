/*
 * Wraps a data point publish callback with a deadline. The creation time is recorded, and a
 * success reported more than 10 seconds later is only logged as a timeout instead of reaching the
 * callback.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.api.IResultCallback;

import org.jetbrains.annotations.Nullable;

public final class DPPublishResultCallback {

    @Nullable
    public final String name;
    @Nullable
    public final IResultCallback callback;
    public final long startTime;

    public DPPublishResultCallback(@Nullable String name, @Nullable IResultCallback callback) {
        this.name = name;
        this.callback = callback;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Forwards the success to the callback unless more than 10 seconds have passed since creation.
     */
    public final void notifySuccess() {
        // The comparison is strictly greater: created at t and notified at t+10000 still forwards,
        // while t+12000 logs a timeout of 12000 and returns without the success log.
        if (this.startTime != 0 && System.currentTimeMillis() - this.startTime > 10_000) {
            L.i("DPPublishCallManager", name + " onPublishDpsSuccess time out:"
                    + (System.currentTimeMillis() - this.startTime));
            return;
        }
        if (this.callback != null) {
            this.callback.onSuccess();
        }
        DpLogHelper.appendLog(new StringBuilder(), name, " onPublishDpsSuccess", "DPPublishCallManager");
    }
}
