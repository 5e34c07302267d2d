// Stand-in for the IoT SDK's BleActivator: the BLE support step of a Matter pairing (the Matter activator's
// support hooks). No BLE radio runs here: a device's BLE status is never found.
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.activator.IMatterSupport;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class BleActivator implements IMatterSupport {
    private static final BleActivator INSTANCE = new BleActivator();

    private final Set<MatterSupportListener> listeners = new CopyOnWriteArraySet<>();
    private final Set<String> commissioned = new CopyOnWriteArraySet<>();

    public static BleActivator getInstance() {
        return INSTANCE;
    }

    public void registerListener(MatterSupportListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(MatterSupportListener listener) {
        listeners.remove(listener);
    }

    public void markCommissioned(String nodeId) {
        commissioned.add(nodeId);
    }

    /** Ends the support step with a failure. */
    public void markFailed(String errorCode) {
        for (MatterSupportListener listener : listeners) {
            listener.onMatterSupportFail(errorCode, "Matter support failed");
        }
    }

    public void cancelWithReason(String reason) {
        listeners.clear();
    }

    public void checkBleStatus(String devId, long timeoutMs, IntegerResultCallback<Boolean> callback) {
        callback.onResult(false);
    }
}
