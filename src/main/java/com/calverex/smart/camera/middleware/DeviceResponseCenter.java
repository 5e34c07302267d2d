/*
 * Fans out device hardware responses to observers grouped by response type. A single process-wide
 * instance maps each type to a list of weakly referenced listeners. Its responseListener forwards
 * each response to every live listener registered for that type and prunes references whose
 * listeners were collected.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceResponseCenter {
    public final ConcurrentHashMap<Integer, CopyOnWriteArrayList<WeakReference<IDeviceHardwareResponseListener>>> observers = new ConcurrentHashMap<>();
    public final IDeviceHardwareResponseListener responseListener = new IDeviceHardwareResponseListener() {

        @Override // com.calverex.smart.interior.device.IDeviceHardwareResponseListener
        public void onResponse(String id, int type, boolean result, byte[] payload) {
            // A type with no observers still gets an empty list created here.
            CopyOnWriteArrayList<WeakReference<IDeviceHardwareResponseListener>> orCreateObservers = DeviceResponseCenter.this.getOrCreateObservers(type);
            L.d("MqttMsgCenter", "observer size=" + orCreateObservers.size());
            // The copy-on-write list iterates over a snapshot, so removing entries during the loop
            // does not disturb the iteration.
            Iterator<WeakReference<IDeviceHardwareResponseListener>> it = orCreateObservers.iterator();
            while (it.hasNext()) {
                WeakReference<IDeviceHardwareResponseListener> next = it.next();
                // drop observers that have been garbage collected
                if (next.get() == null) {
                    orCreateObservers.remove(next);
                } else {
                    next.get().onResponse(id, type, result, payload);
                }
            }
        }
    };

    public static final class SingletonHolder {
        public static final DeviceResponseCenter instance = new DeviceResponseCenter();
    }

    public final CopyOnWriteArrayList<WeakReference<IDeviceHardwareResponseListener>> getOrCreateObservers(int type) {
        // If two threads both miss containsKey, putIfAbsent keeps the first list and both return
        // it.
        if (!this.observers.containsKey(Integer.valueOf(type))) {
            this.observers.putIfAbsent(Integer.valueOf(type), new CopyOnWriteArrayList<>());
        }
        return this.observers.get(Integer.valueOf(type));
    }
}
