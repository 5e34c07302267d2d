/*
 * Forwards device change events to a listener reached only through a WeakReference, so the wrapper
 * itself does not keep the listener alive. The WeakRefHolder passed in keeps the strong reference.
 * Once the holder drops it and the listener is collected, every event is silently dropped. Each of
 * the five callbacks checks the reference before calling through.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener;
import com.calverex.smart.camera.middleware.p2p.ThingSmartCameraP2PSync;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;

import java.lang.ref.WeakReference;

/**
 * 设备动态监听，
 * 需要使用WeakRefHolder进行弱引用持有
 */
public final class DeviceChangedListenerWrapper implements OnDeviceChangedListener {
    public final WeakReference<OnDeviceChangedListener> listenerRef;

    /**
     * The listener is also added to the holder so that it stays reachable while the holder keeps
     * it; the weak reference alone could be cleared at any garbage collection.
     */
    public DeviceChangedListenerWrapper(WeakRefHolder holder, ThingSmartCameraP2PSync.DeviceChangedListener listener) {
        listenerRef = new WeakReference<>(listener);
        holder.addRef(listener);
    }

    @Override
    public final void onDeviceDpUpdate(String devId) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDeviceDpUpdate(devId);
        }
    }

    @Override
    public final void onDeviceRemoved() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDeviceRemoved();
        }
    }

    @Override
    public final void onDeviceStatusChanged(boolean isOnline) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDeviceStatusChanged(isOnline);
        }
    }

    @Override
    public final void onDeviceInfoUpdate() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDeviceInfoUpdate();
        }
    }

    @Override
    public final void onDeviceNetworkStatusChanged(boolean isOnline) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onDeviceNetworkStatusChanged(isOnline);
        }
    }
}
