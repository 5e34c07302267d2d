/*
 * Handles the uuid and product id read from a Thread device after PASE and writes them into the
 * pairing's DiscoveryResult before checkDevice. Both the success and the error path end in
 * checkDevice, so a failed read does not fail the pairing. Each path returns without effect once
 * the countdown has timed out.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;
import android.util.Pair;

import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.BaseDiscoveryInfo;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.UuidInfo;

public class UuidReadCallback implements IThingResultCallback<Pair<String, String>> {

    public final PairCallback pairCallback;

    public UuidReadCallback(PairCallback pairCallback) {
        this.pairCallback = pairCallback;
    }

    @Override
    public void onSuccess(Pair<String, String> result) {
        if (CountdownUtil.INSTANCE.isTimeout()) {
            return;
        }
        String uuid = result.first;
        String pid = result.second;
        // The device is marked as thing-matter on any successful read, even when both values come
        // back empty.
        pairCallback.nodeIdCallback.result.isThingMatter = true;
        if (!TextUtils.isEmpty(uuid)) {
            BaseDiscoveryInfo discoveryInfo = null;
            DiscoveryResult discoveryResult = pairCallback.nodeIdCallback.result;
            DiscoveryResult.DiscoveryType discoveryType = discoveryResult.discoveryType;
            if (discoveryType == DiscoveryResult.DiscoveryType.MDNS) {
                discoveryInfo = discoveryResult.mdnsResult;
            } else if (discoveryType == DiscoveryResult.DiscoveryType.BLE) {
                discoveryInfo = discoveryResult.bleResult;
            }
            // An existing UuidInfo is updated and a missing one is created. For a discovery type
            // other than mDNS or BLE the uuid is dropped.
            if (discoveryInfo != null && discoveryInfo.uuidInfo != null) {
                discoveryInfo.uuidInfo.uuid = uuid;
            } else if (discoveryInfo != null) {
                discoveryInfo.uuidInfo = new UuidInfo();
                discoveryInfo.uuidInfo.uuid = uuid;
            }
        }
        // An empty product id leaves any earlier value in place, so checkDevice may still look it
        // up by uuid.
        if (!TextUtils.isEmpty(pid)) {
            pairCallback.nodeIdCallback.result.thingProductId = pid;
        }
        pairCallback.nodeIdCallback.connector.checkDevice(pairCallback.nodeIdCallback.result);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (CountdownUtil.INSTANCE.isTimeout()) {
            return;
        }
        // On a failed read, an mDNS-active device is reset to non-thing-matter before checkDevice
        // runs.
        boolean mdnsActive = MatterCommonUtil.isMatterMdnsActive(pairCallback.nodeIdCallback.result);
        if (mdnsActive) {
            pairCallback.nodeIdCallback.result.isThingMatter = false;
            L.i(MatterDeviceConnector.LOG_TAG, "share device set thingMatter false");
        }

        L.i("thing_matter_pair ", "readThingUuid error: " + errorMessage);
        pairCallback.nodeIdCallback.connector.checkDevice(pairCallback.nodeIdCallback.result);
    }
}
