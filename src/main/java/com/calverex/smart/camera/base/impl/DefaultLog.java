/*
 * Passes each debug, info, verbose, warn and error call on to L. Its own flag is on by default and
 * is switched by setLogEnabled; while the flag is off, every call is dropped.
 */
package com.calverex.smart.camera.base.impl;

import android.annotation.SuppressLint;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.camera.base.api.ILog;

@SuppressLint("ThingLogUse")
public class DefaultLog implements ILog {

    /**
     * Separate from CameraBaseBuilder's logEnable: when the builder holds a DefaultLog,
     * ThingCameraL output appears only if both flags are on.
     */
    private boolean logEnable = true;

    @Override
    public void d(String tag, String msg) {
        if (!logEnable) {
            return;
        }
        L.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        if (!logEnable) {
            return;
        }
        L.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        if (!logEnable) {
            return;
        }
        L.i(tag, msg);
    }

    @Override
    public void setLogEnabled(boolean logEnabled) {
        this.logEnable = logEnabled;
    }

    @Override
    public void v(String tag, String msg) {
        if (!logEnable) {
            return;
        }
        L.v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        if (!logEnable) {
            return;
        }
        L.w(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable e) {
        if (!logEnable) {
            return;
        }
        // The throwable overload makes the same flag check, so a disabled log drops the exception
        // as well.
        L.e(tag, msg, e);
    }
}
