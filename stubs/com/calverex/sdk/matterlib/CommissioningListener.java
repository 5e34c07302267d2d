// Stand-in for the IoT SDK's CommissioningListener: hears what the controller reports of a commissioning,
// as MatterCommissioningService hands it on.
package com.calverex.sdk.matterlib;

public interface CommissioningListener {
    void onDeviceAttestationFailed(long nodeId, long devicePtr, int errorCode);

    void onCommissioningComplete(long nodeId, int errorCode);

    void onCommissioningStatusUpdate(long nodeId, String stage, int errorCode);

    void onConnectNetworkResponse(long nodeId, int networkStatus, String debugText);

    void onPairingComplete(int errorCode);

    void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);

    void onError(String code, String msg);
}
