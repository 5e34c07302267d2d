// Stand-in for the IoT SDK's ICompletionListener: hears the stages of a Matter commissioning.
package com.calverex.sdk.matter.api;

public interface ICompletionListener {
    void onCommissioningComplete(long nodeId, int errorCode);

    void onDeviceAttestationFailed(long devicePointer, long errorCode, int nodeId);

    void onReadCommissioningInfo(int vendorId, int productId, int wifiEndPointId, int threadEndPointId);

    void onSendNOC(long devicePointer);

    void onError(String errorCode, String errorMsg);
}
