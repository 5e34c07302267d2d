/*
 * Adapts a Monitor view to the AbsMonitorViewProxy interface by forwarding each call to the one
 * Monitor created in the constructor. Scalability, the maximum scale and double-click support go
 * to the Monitor's config object; the other settings go to the Monitor itself. The rocker
 * direction calls map onto the Monitor's PTZ names. getView hands out the Monitor itself, so the
 * proxy and the on-screen view share the same state.
 */
package com.calverex.smart.camera.middleware;

import android.content.Context;
import android.view.View;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnRenderZoomListener;
import com.calverex.smart.camera.ipccamerasdk.monitor.AbsMonitorViewProxy;
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor;
import com.calverex.smart.camera.ipccamerasdk.monitor.MonitorClickCallback;
import com.calverex.smart.camera.ipccamerasdk.monitor.RockerAvailableDirection;

public final class MonitorViewProxy extends AbsMonitorViewProxy {

    public final Monitor monitor;

    public MonitorViewProxy(Context context) {
        // Built with the application context instead of the one passed in, so the view keeps no
        // reference to the caller's context.
        monitor = new Monitor(context.getApplicationContext());
    }

    @Override
    public void setOnMonitorClickListener(MonitorClickCallback callback) {
        monitor.setOnMonitorClickListener(callback);
    }

    @Override
    public void setScaleMultiple(float multiple) {
        // Same call as setExactScaleFactor; both set the scale factor on the Monitor directly.
        monitor.setScaleFactor(multiple);
    }

    @Override
    public void setTrackingStatus(boolean enable) {
        monitor.setTrackingStatus(enable);
    }

    @Override
    public void onResume() {
        monitor.onResume();
    }

    @Override
    public void onPause() {
        monitor.onPause();
    }

    @Override
    public void setScalable(boolean scalable) {
        // Scalability and the maximum factor live on the Monitor's config, not on the view.
        monitor.getConfig().setScalable(scalable);
    }

    @Override
    public void setExactScaleFactor(float multiple) {
        monitor.setScaleFactor(multiple);
    }

    @Override
    public void setMaxScaleFactor(float maxFactor) {
        monitor.getConfig().setMaxScaleFactor(maxFactor);
    }

    @Override
    public float getMaxScaleFactor() {
        return monitor.getConfig().getMaxScaleFactor();
    }

    @Override
    public void setZoomListener(OnRenderZoomListener listener) {
        monitor.setZoomListener(listener);
    }

    @Override
    public int getType() {
        // -1 is the fallback type when there is no monitor; getMultiIndex uses the same fallback.
        return monitor != null ? monitor.getType() : -1;
    }

    @Override
    public void setType(int type) {
        if (monitor != null) {
            monitor.setType(type);
        }
    }

    @Override
    public void setShowMode(int mode) {
        monitor.setShowMode(mode);
    }

    @Deprecated
    @Override
    public void setFullScale() {
        monitor.setFullScale();
    }

    @Override
    public int getMultiIndex() {
        return monitor != null ? monitor.getMultiIndex() : -1;
    }

    @Override
    public void setMultiIndex(int index) {
        if (monitor != null) {
            monitor.setMultiIndex(index);
        }
    }

    @Override
    public View getView() {
        // The returned view is the Monitor, so layout code adds this object to its hierarchy.
        return monitor;
    }

    @Override
    public void setRotateAngle(float rotateAngle) {
        if(monitor != null){
            monitor.setMRotation(rotateAngle);
        }
    }

    @Override
    public boolean isRockMode() {
        return monitor.isRockMode();
    }

    @Override
    public void setOnRenderDirectionCallback(Object direction) {
        monitor.setOnRenderDirectionCallback(direction);
    }

    @Override
    public void setRockerAvailableDirection(boolean direction1, boolean direction2, boolean direction3, boolean direction4) {
        // Arguments keep their order when passed to setPTZAvailableDirection;
        // getRockerAvailableDirection reads the result back.
        monitor.setPTZAvailableDirection(direction1, direction2, direction3, direction4);
    }

    @Override
    public RockerAvailableDirection getRockerAvailableDirection() {
        return monitor.getRockerAvailableDirection();
    }

    @Override
    public void setRockerEnabled(boolean enabled) {
        monitor.setRockerEnabled(enabled);
    }

    @Override
    public void setSupportDoubleClick(boolean isSupport) {
        if (monitor != null) {
            monitor.getConfig().setSupportDoubleClick(isSupport);
        }
    }
}
