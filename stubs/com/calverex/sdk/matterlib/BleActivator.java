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

    /** No BLE bridge runs here. */
    public boolean isMatterBridgeAvailable() {
        return false;
    }

    public void addListener(MatterSupportListener listener) {
        registerListener(listener);
    }

    public void removeListener(MatterSupportListener listener) {
        unregisterListener(listener);
    }

    public void startMatterSupport(android.content.Context context, com.calverex.smart.sdk.bean.ConnectDeviceBuilder builder, MatterBridgeListener listener) {
        listener.onFail("STATE_NO_SERVICE", "No BLE bridge runs here");
    }

    public void abortMatterSupport(String code) {
        markFailed(code);
    }
}
