/*
 * Handles the connection step of a gateway bind. It holds every value sendBindNotification will
 * later need. When the device pointer arrives, it resolves each gateway id to that gateway's
 * Matter node id through MatterDeviceCache and writes those ids as the ACL subject list through
 * MatterClustersOperate. It passes itself to AccessControlListCallback so the notification can be
 * sent after the write succeeds. A connection failure is only logged and nothing further happens.
 */
package com.calverex.sdk.matterlib;

import android.util.Pair;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.clusters.MatterClustersOperate;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DeviceConnectedCallback implements ConnectedDeviceCallback {
    /**
     * Package-private and fixed at construction, so AccessControlListCallback can read them after
     * the asynchronous ACL write without copying.
     */
    final Set<String> gatewayDeviceIds;
    final String compressedFabricIdHex;
    /**
     * Boxed here, while AccessControlListCallback reads it into a primitive long.
     */
    final Long powerSourceFeature;
    final Pair<String, Integer> ipAndPort;
    final long nodeId;
    final int source;
    final int protocolType;
    final MatterActivatorManager activatorManager;

    public DeviceConnectedCallback(MatterActivatorManager matterActivatorManager, Set<String> gatewayDeviceIds, Pair<String, Integer> ipAndPort, String compressedFabricIdHex, Long powerSourceFeature, long nodeId, int source, int protocolType) {
        this.activatorManager = matterActivatorManager;
        this.gatewayDeviceIds = gatewayDeviceIds;
        this.ipAndPort = ipAndPort;
        this.compressedFabricIdHex = compressedFabricIdHex;
        this.powerSourceFeature = powerSourceFeature;
        this.nodeId = nodeId;
        this.source = source;
        this.protocolType = protocolType;
    }

    @Override
    public void onDeviceConnected(long devicePtr) {
        L.i("thing_matter ThingMatterActivatorManager", "sendBindDeviceNotification onDeviceConnected");
        ArrayList<Long> subjectList = new ArrayList<>();
        for (String gatewayDeviceId : gatewayDeviceIds) {
            ThingMatterDeviceBean matterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(gatewayDeviceId);
            // Gateways missing from the cache are skipped, so the subject list can be shorter than
            // gatewayDeviceIds or even empty; the ACL write is issued either way.
            if (matterDeviceBean != null) {
                subjectList.add(matterDeviceBean.getNodeId());
            }
        }
        //Write ACL.
        MatterClustersOperate.writeAccessControlAcl(devicePtr, subjectList, new AccessControlListCallback(this));
    }

    @Override
    public void onConnectionFailure(long nodeId, String error) {
        L.w("thing_matter ThingMatterActivatorManager", "sendBindDeviceNotification onConnectionFailure error: " + error);
    }
}
