/*
 * Receives the PASE outcome for one node id and records the establish result on the
 * DiscoveryResult held by its NodeIdCallback. A Thread device first has its uuid and product id
 * read through UuidReadCallback; other devices go straight to checkDevice. Errors go to the
 * connector's establish-error path.
 */
package com.calverex.sdk.matterlib;

import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.sdk.matter.discover.DiscoveryDeviceManager;
import com.calverex.sdk.matter.util.CountdownUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.MatterDevicePairCallback;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

public class PairCallback implements MatterDevicePairCallback {
    public final NodeIdCallback nodeIdCallback;
    public final long nodeId;

    public PairCallback(NodeIdCallback nodeIdCallback, long nodeId) {
        this.nodeIdCallback = nodeIdCallback;
        this.nodeId = nodeId;
    }

    //配网成功回调
    @Override
    public void matterPairSuccess(EstablishResult result) {
        // Discovery stops before the timeout check, so a success that arrives late still ends the
        // search.
        DiscoveryDeviceManager.INSTANCE.stopDiscovery();
        if (CountdownUtil.INSTANCE.isTimeout()) {
            return;
        }
        // The establish result goes to the transport-specific part of the result, where
        // checkDevice reads it.
        switch (nodeIdCallback.result.discoveryType) {
            case BLE:
                nodeIdCallback.result.bleResult.establishResult = result;
                break;
            case MDNS:
                nodeIdCallback.result.mdnsResult.establishResult = result;
                break;
            default:
                break;
        }
        //设备连接句柄
        long devicePointer = MatterControllerManager.getInstance().getCommissioningDevicePointer(nodeId);
        // Thread devices return here; checkDevice is then called from UuidReadCallback after the
        // read finishes.
        if (result.typeEnum == MatterDeviceTypeEnum.THREAD) {
            MatterClustersOperate.readThingUuidAndPid(devicePointer, new UuidReadCallback(this));
            return;
        }
        nodeIdCallback.connector.checkDevice(nodeIdCallback.result);
    }

    @Override
    public void onError(String code, String msg) {
        L.i(MatterDeviceConnector.LOG_TAG, "[establishPASEConnection ] pair device fail " + msg);
        nodeIdCallback.connector.onEstablishError(code, msg);
    }

    @Override
    public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
        // Overwrites the payload's vendor and product ids with the values read during
        // commissioning. The endpoint ids are not used.
        nodeIdCallback.payload.vendorId = vendorId;
        nodeIdCallback.payload.productId = productId;
    }
}
