/*
 * Supplies the camera SDK with its log, preference store and statistics event objects. Each getter
 * creates a default on first request unless one was injected through the matching setter. Getters
 * and setters share the three public fields, so a setter called before the first getter replaces
 * the default, and a later setter swaps it out for every caller after that.
 */
package com.calverex.smart.camera.middleware;

import android.content.Context;

import com.calverex.smart.android.camera.sdk.api.ICameraBuilder;
import com.calverex.smart.android.camera.sdk.api.ICameraSp;
import com.calverex.smart.android.camera.sdk.api.ICameraStatEvent;
import com.calverex.smart.android.camera.sdk.api.ILog;

public final class CameraBuilderImpl implements ICameraBuilder {
    public ICameraStatEvent statEvent;
    public ICameraSp sp;
    public ILog log;

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final ILog getLog() {
        if (this.log == null) {
            this.log = new IpcLog();
        }
        return this.log;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final ICameraSp getSp(Context context) {
        if (this.sp == null) {
            this.sp = new CameraSpImpl(context);
        }
        return this.sp;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final String getSpName() {
        return "ipc_sharePreference";
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final ICameraStatEvent getStatEvent() {
        if (this.statEvent == null) {
            this.statEvent = new CameraStatEventImpl();
        }
        return this.statEvent;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final ICameraBuilder setLog(ILog iLog) {
        this.log = iLog;
        return this;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final ICameraBuilder setSp(ICameraSp iCameraSp) {
        this.sp = iCameraSp;
        return this;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraBuilder
    public final ICameraBuilder setStatEvent(ICameraStatEvent iCameraStatEvent) {
        this.statEvent = iCameraStatEvent;
        return this;
    }
}
