/*
 * Completes the access-control step of a gateway bind. When the connected device accepts the
 * written ACL, it marks the manager so later binds skip the write. It then forwards the values
 * captured by its DeviceConnectedCallback to MatterActivatorManager.sendBindNotification. A failed
 * write is only logged, so that attempt sends no bind notification.
 */
package com.calverex.sdk.matterlib;

import android.util.Pair;

import chip.devicecontroller.ChipClusters;

import com.calverex.smart.android.common.utils.L;

import java.util.Set;

public class AccessControlListCallback implements ChipClusters.DefaultClusterCallback{
    private final DeviceConnectedCallback deviceConnectedCallback;
    public AccessControlListCallback(DeviceConnectedCallback deviceConnectedCallback) {
        this.deviceConnectedCallback = deviceConnectedCallback;
    }

    @Override
    public void onError(Exception e) {
        L.w("thing_matter ThingMatterActivatorManager", "writeAccessControlList onError: " + e.getMessage());
    }

    @Override
    public void onSuccess() {
        // Set before sending, so the next notifyGatewayBindDevice call on this manager goes
        // straight to sendBindNotification without connecting or writing the ACL again.
        deviceConnectedCallback.activatorManager.accessControlWritten = true;
        L.i("thing_matter ThingMatterActivatorManager", "sendBindDeviceNotification writeAccessControlList success");
        Pair<String, Integer> ipAndPort = deviceConnectedCallback.ipAndPort;
        String compressedFabricIdHex = deviceConnectedCallback.compressedFabricIdHex;
        // Unboxes the Long held by DeviceConnectedCallback, so that value must be non-null by the
        // time the write succeeds.
        long powerSourceFeature = deviceConnectedCallback.powerSourceFeature;
        long nodeId = deviceConnectedCallback.nodeId;
        Set<String> gatewayDeviceIds = deviceConnectedCallback.gatewayDeviceIds;
        int source = deviceConnectedCallback.source;
        int protocolType = deviceConnectedCallback.protocolType;
        MatterActivatorManager.sendBindNotification(ipAndPort, compressedFabricIdHex, powerSourceFeature, nodeId, gatewayDeviceIds, source, protocolType);
    }
}
