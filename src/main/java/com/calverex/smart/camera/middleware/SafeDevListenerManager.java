/*
 * Shares one IThingDevice per device id among many IDevListener objects held only through weak
 * references. addListener creates the device and its DeviceListenerSet the first time an id
 * appears, and that set's single registered listener fans each device event out to the live
 * references, dropping cleared ones as it goes. removeListener only detaches a listener, while
 * removeDeadListeners prunes cleared references and unregisters and destroys each device left with
 * no listeners, so it must run for devices to be released.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Uses WeakReference to prevent leaking Activity/Fragment references.
 * Each device has one registered IDevListener that forwards events to the weakly held
 * listeners and drops dead references.
 */
public final class SafeDevListenerManager {

    private static final String TAG = "SafeDevListenerManager";

    /**
     * Keyed by device id; ConcurrentHashMap rejects null keys, so a null id never gets an entry.
     */
    public final ConcurrentHashMap<String, DeviceListenerSet> holders = new ConcurrentHashMap<>();

    /**
     * Add a listener for a device, skipping null and already registered listeners.
     */
    public final void addListener(String deviceId, IDevListener listener) {
        if (listener == null) {
            return;
        }

        try {
            // Create the device instance the first time this id is seen
            if (!holders.containsKey(deviceId)) {
                IThingDevice device = ThingIPCSdk.getHomeProxy().newDeviceInstance(deviceId);
                DeviceListenerSet newSet = new DeviceListenerSet(device);
                holders.putIfAbsent(deviceId, newSet);
            }

            DeviceListenerSet holder = holders.get(deviceId);
            CopyOnWriteArrayList<WeakReference<IDevListener>> listeners = holder.listeners;

            // Duplicate check
            for (WeakReference<IDevListener> ref : listeners) {
                // Identity comparison, so a distinct object that is equal by equals() is still
                // added.
                if (ref.get() == listener) {
                    return;
                }
            }

            // Add via WeakReference so Activity/Fragment can be GC'd
            listeners.add(new WeakReference<>(listener));

        } catch (Exception e) {
            // Failures, such as the NullPointerException a null deviceId causes in containsKey,
            // are logged and swallowed, and nothing is registered.
            L.e(TAG, "add Listener: " + e);
        }
    }

    /**
     * Iterates all device holders, removes dead WeakReferences,
     * and destroys devices with no remaining listeners.
     */
    public final void removeDeadListeners() {
        for (Map.Entry<String, DeviceListenerSet> entry : holders.entrySet()) {
            String key = entry.getKey();
            DeviceListenerSet holder = entry.getValue();

            CopyOnWriteArrayList<WeakReference<IDevListener>> listeners = holder.listeners;
            // CopyOnWriteArrayList iterates over a snapshot, so removing inside the loop is
            // allowed.
            for (WeakReference<IDevListener> ref : listeners) {
                if (ref.get() == null) {
                    listeners.remove(ref);
                }
            }

            // A set emptied by removeListener is destroyed here too, not only one whose listeners
            // were collected.
            if (listeners.isEmpty()) {
                DeviceListenerSet toDestroy = entry.getValue();
                // After the device is unregistered and destroyed and its entry removed, a later
                // addListener for this id builds a new device instance.
                toDestroy.device.unRegisterDevListener();
                toDestroy.device.onDestroy();
                toDestroy.listeners.clear();
                holders.remove(key);
                L.d(TAG, "destroy " + key);
            }
        }
    }

    /**
     * The constructor registers exactly one forwarding IDevListener on the device, however many
     * listeners the set later holds.
     */
    public static final class DeviceListenerSet {

        public final IThingDevice device;
        public final CopyOnWriteArrayList<WeakReference<IDevListener>> listeners = new CopyOnWriteArrayList<>();

        public DeviceListenerSet(IThingDevice device) {
            this.device = device;
            this.device.registerDevListener(new IDevListener() {
                @Override
                public final void onDpUpdate(String devId, String dataPoint) {
                    // Every event follows this pattern: live listeners receive it in registration
                    // order, and cleared references are removed along the way.
                    for (WeakReference<IDevListener> ref : listeners) {
                        if (ref.get() != null) {
                            ref.get().onDpUpdate(devId, dataPoint);
                        } else {
                            listeners.remove(ref);
                        }
                    }
                }

                @Override
                public final void onDevInfoUpdate(String devId) {
                    for (WeakReference<IDevListener> ref : listeners) {
                        if (ref.get() != null) {
                            ref.get().onDevInfoUpdate(devId);
                        } else {
                            listeners.remove(ref);
                        }
                    }
                }

                @Override
                public final void onRemoved(String devId) {
                    for (WeakReference<IDevListener> ref : listeners) {
                        if (ref.get() != null) {
                            ref.get().onRemoved(devId);
                        } else {
                            listeners.remove(ref);
                        }
                    }
                }

                @Override
                public final void onStatusChanged(String devId, boolean online) {
                    for (WeakReference<IDevListener> ref : listeners) {
                        if (ref.get() != null) {
                            ref.get().onStatusChanged(devId, online);
                        } else {
                            listeners.remove(ref);
                        }
                    }
                }

                @Override
                public final void onNetworkStatusChanged(String devId, boolean online) {
                    for (WeakReference<IDevListener> ref : listeners) {
                        if (ref.get() != null) {
                            ref.get().onNetworkStatusChanged(devId, online);
                        } else {
                            listeners.remove(ref);
                        }
                    }
                }
            });
        }
    }

    /**
     * Lazy holder: INSTANCE is created when InstanceHolder is first used, and class initialization
     * makes that thread-safe.
     */
    public static final class InstanceHolder {

        public static final SafeDevListenerManager INSTANCE = new SafeDevListenerManager();
    }

    public final void removeListener(String deviceId, IDevListener listener) {
        // Checking for null first avoids holders.get(null), which ConcurrentHashMap would reject
        // with an exception.
        DeviceListenerSet holder = deviceId == null ? null : holders.get(deviceId);
        if (holder == null || listener == null) {
            return;
        }
        // Removes every reference to this exact object; the device stays registered, even with an
        // empty list, until removeDeadListeners runs.
        for (WeakReference<IDevListener> ref : holder.listeners) {
            if (ref.get() == listener) {
                holder.listeners.remove(ref);
            }
        }
    }
}
