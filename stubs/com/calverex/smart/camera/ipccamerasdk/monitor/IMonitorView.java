// Stand-in for the camera SDK's IMonitorView: the operations of a monitor proxy
// (AbsMonitorViewProxy implements each with a logged default).
package com.calverex.smart.camera.ipccamerasdk.monitor;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;

public interface IMonitorView {
    float getMaxScaleFactor();

    int getMultiIndex();

    RockerAvailableDirection getRockerAvailableDirection();

    float getScale();

    int getType();

    boolean isRockMode();

    void onPause();

    void onResume();

    void setAutoRotation(boolean isAuto);

    void setEapilRenderType(int mode);

    void setEapilViewMode(int mode);

    void setEapilViewTemple(String devId, int clarity);

    void setExactScaleFactor(float scaleFactor);

    void setFullScale();

    void setMaxScaleFactor(float max);

    void setMultiIndex(int index);

    void setOnCameraGestureListener(Object cameraGestureListener);

    void setOnGestureListener(Object listener);

    void setOnMonitorClickListener(MonitorClickCallback callback);

    void setOnRenderDirectionCallback(Object listener);

    void setRockerAvailableDirection(boolean left, boolean right, boolean up, boolean down);

    void setRockerEnabled(boolean enabled);

    void setRotateAngle(float angle);

    void setScalable(boolean scalable);

    void setScaleMultiple(float multiple);

    void setShowMode(int mode);

    void setSupportDoubleClick(boolean supportDoubleClick);

    void setTrackingStatus(boolean isTracking);

    void setType(int type);

    void setZoomListener(OnRenderZoomListener listener);

    void setOnMonitorClickListener(Object view);
}
