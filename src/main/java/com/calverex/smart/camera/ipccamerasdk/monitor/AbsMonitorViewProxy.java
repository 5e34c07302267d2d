/*
 * Gives monitor views a base where every IMonitorView method already has a fallback, so a subclass
 * only supplies getView and overrides the features it supports. The fallbacks return fixed values
 * such as -1, 0.0f, false or null, and most also log a warning naming the method through the
 * camera SDK's logger. That warning needs ThingIPCSdk to have a camera instance; without one the
 * fallback runs silently. No state is held, so calls may come in any order.
 */
package com.calverex.smart.camera.ipccamerasdk.monitor;

import android.view.View;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;

/**
 * Keep tells code shrinkers to retain this class, so subclasses and callers that reach it by name
 * still find it.
 */
@Keep
public abstract class AbsMonitorViewProxy implements IMonitorView {
    private static final String TAG = "AbsMonitorView'";

    /**
     * The only abstract member: each concrete proxy must return the Android view it wraps.
     */
    public abstract View getView();

    /**
     * A negative result here means this default ran because the subclass did not override the
     * method.
     */
    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public float getMaxScaleFactor() {
        noImplWarning("getMaxScaleFactor");
        return -1.0f;
    }

    /**
     * Unlike most fallbacks, this one and getType return -1 without logging, so an unsupported
     * index produces no warning.
     */
    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public int getMultiIndex() {
        return -1;
    }

    /**
     * The fallback returns null, so a caller must check the result before using the direction.
     */
    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public RockerAvailableDirection getRockerAvailableDirection() {
        noImplWarning("getRockerAvailableDirection");
        return null;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public float getScale() {
        noImplWarning("getScale");
        return 0.0f;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public int getType() {
        return -1;
    }

    /**
     * The warning text names isRockerEnabled rather than this method, so that is the string to
     * search for in logs.
     */
    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public boolean isRockMode() {
        noImplWarning("isRockerEnabled");
        return false;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void onPause() {
        noImplWarning("onPause");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void onResume() {
        noImplWarning("onResume");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setAutoRotation(boolean isAuto) {
        noImplWarning("setAutoRotation");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setEapilRenderType(int mode) {
        noImplWarning("setEapilRenderType");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setEapilViewMode(int mode) {
        noImplWarning("setEapilViewMode");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setEapilViewTemple(String mDevID, int clarity) {
        noImplWarning("setEapilViewTemple");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setExactScaleFactor(float scaleFactor) {
        noImplWarning("setExactScaleFactor");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setFullScale() {
        noImplWarning("setFullScale");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setMaxScaleFactor(float max) {
        noImplWarning("setMaxScaleFactor");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setMultiIndex(int index) {
        noImplWarning("setMultiIndex");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setOnCameraGestureListener(Object cameraGestureListener) {
        noImplWarning("setOnCameraGestureListener");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setOnGestureListener(Object listener) {
        noImplWarning("setOnGestureListener");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setOnMonitorClickListener(MonitorClickCallback view) {
        noImplWarning("setOnMonitorClickListener");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setOnRenderDirectionCallback(Object llistener) {
        noImplWarning("setOnRenderDirectionCallback");
    }

    /**
     * Logs under the name setPTZAvailableDirection, not this method's own name.
     */
    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setRockerAvailableDirection(boolean playLeftBtn, boolean playRightBtn, boolean playUpBtn, boolean playDownBtn) {
        noImplWarning("setPTZAvailableDirection");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setRockerEnabled(boolean isPtz) {
        noImplWarning("setRockerEnabled");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setRotateAngle(float angle) {
        noImplWarning("setRotateAngle");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setScalable(boolean scalable) {
        noImplWarning("setScalable");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setScaleMultiple(float multiple) {
        noImplWarning("setScaleMultiple");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setShowMode(int mode) {
        noImplWarning("setShowMode");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setSupportDoubleClick(boolean supportDoubleClick) {
        noImplWarning("setSupportDoubleClick");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setTrackingStatus(boolean isTracking) {
        noImplWarning("setTrackingStatus");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setType(int type) {
        noImplWarning("setType");
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setZoomListener(OnRenderZoomListener listener) {
        noImplWarning("setZoomListener");
    }

    /**
     * Both setOnMonitorClickListener overloads log the same text, so the log alone does not tell
     * which one ran.
     */
    @Override // com.calverex.smart.camera.ipccamerasdk.monitor.IMonitorView
    public void setOnMonitorClickListener(Object view) {
        noImplWarning("setOnMonitorClickListener");
    }

    /**
     * Builds the warning as funcName plus a fixed suffix, so setType gives setType use default
     * implementation, and sends it at error level under TAG.
     */
    private void noImplWarning(String funcName) {
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        // With no camera instance the method simply returns, so a fallback called before the SDK
        // has a camera instance does nothing.
        if (cameraInstance != null) {
            cameraInstance.getBuilderInstance().getLog().e(TAG, funcName + " use default implementation");
        }
    }
}
