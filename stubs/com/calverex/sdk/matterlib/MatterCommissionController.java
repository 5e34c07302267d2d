// Stand-in for the IoT SDK's MatterCommissionController: opens the PASE session of a pairing through
// MatterCommissioningService (over BLE or the network) and tells its pair callback.
package com.calverex.sdk.matterlib;

import com.calverex.smart.sdk.api.IThingMatterAvailableWiFiListCallback;
import com.calverex.smart.sdk.api.MatterDevicePairCallback;
import com.calverex.smart.sdk.bean.ConnectResult;
import com.calverex.smart.sdk.bean.DiscoveryResult;
import com.calverex.smart.sdk.bean.EstablishResult;
import com.calverex.smart.sdk.bean.PASEParameters;

public class MatterCommissionController {
    private static final MatterCommissionController INSTANCE = new MatterCommissionController();

    private MatterDevicePairCallback callback;

    public static MatterCommissionController getInstance() {
        return INSTANCE;
    }

    public void setCallback(MatterDevicePairCallback callback) {
        this.callback = callback;
    }

    public void startPase(PASEParameters parameters) {
        DiscoveryResult result = parameters.getDiscoveryResult();
        MatterCommissioningService service = MatterCommissioningService.getInstance();
        service.initController();
        service.setCallback(new CommissioningListener() {
            @Override
            public void onDeviceAttestationFailed(long nodeId, long devicePtr, int errorCode) {
            }

            @Override
            public void onCommissioningComplete(long nodeId, int errorCode) {
            }

            @Override
            public void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode) {
            }

            @Override
            public void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText) {
            }

            @Override
            public void onPairingComplete(int errorCode) {
                MatterDevicePairCallback current = callback;
                if (current == null) {
                    return;
                }
                if (errorCode == 0) {
                    EstablishResult establishResult = new EstablishResult();
                    establishResult.typeEnum = result.deviceType;
                    current.matterPairSuccess(establishResult);
                } else {
                    current.onError("3011", "PASE connection failed: " + errorCode);
                }
            }

            @Override
            public void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId) {
                MatterDevicePairCallback current = callback;
                if (current != null) {
                    current.onReadCommissioningInfo(vendorId, productId, wifiEndpointId, threadEndpointId);
                }
            }

            @Override
            public void onError(String code, String msg) {
                MatterDevicePairCallback current = callback;
                if (current != null) {
                    current.onError(code, msg);
                }
            }
        });
        int vendorId = MatterControllerManager.resolveVendorId(result);
        if (result.discoveryType == DiscoveryResult.DiscoveryType.MDNS) {
            service.establishMdnsPaseConnection(vendorId, result.nodeId, result.mdnsResult.ipAddress, result.mdnsResult.port, parameters.getSetupPinCode());
        } else {
            service.establishBlePaseConnection(vendorId, result.bleResult.connectionId, result.nodeId, parameters.getSetupPinCode());
        }
    }

    /** The Wi-Fi networks that a connected device sees, as its PASE session reported them. */
    public void searchAvailableWiFiList(ConnectResult connectResult, IThingMatterAvailableWiFiListCallback callback) {
        callback.onResult(connectResult.wiFiScanResultList);
    }

    public void stop() {
        callback = null;
        MatterCommissioningService.getInstance().clearCallback();
    }
}
