/*
 * Implements the camera SDK's log interface by forwarding each level to the shared logger with the
 * tag prefixed, for example tag Player becomes "[IPC] Player". Every method first checks the
 * enabled flag, so setLogEnabled(false) silences all levels until it is turned back on.
 */
package com.calverex.smart.camera.middleware;

import android.annotation.SuppressLint;

import com.calverex.smart.android.camera.sdk.api.ILog;
import com.calverex.smart.android.common.utils.L;

@SuppressLint({"ThingLogUse"})
public final class IpcLog implements ILog {
    public boolean enabled = true;

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void d(String tag, String msg) {
        if (this.enabled) {
            L.d("[IPC] " + tag, msg);
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void e(String tag, String msg, Throwable tr) {
        if (this.enabled) {
            L.e("[IPC] " + tag, msg, tr);
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void i(String tag, String msg) {
        if (this.enabled) {
            L.i("[IPC] " + tag, msg);
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void setLogEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void v(String tag, String msg) {
        if (this.enabled) {
            L.v("[IPC] " + tag, msg);
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void w(String tag, String msg) {
        if (this.enabled) {
            L.w("[IPC] " + tag, msg);
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ILog
    public final void e(String tag, String msg) {
        if (this.enabled) {
            L.e("[IPC] " + tag, msg);
        }
    }
}
