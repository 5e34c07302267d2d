// Stand-in for the IoT SDK's MatterDevicePairCallback: the outcome of a PASE session with a Matter device.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.EstablishResult;

public interface MatterDevicePairCallback {
    void matterPairSuccess(EstablishResult result);

    void onError(String code, String msg);

    void onReadCommissioningInfo(int vendorId, int productId, int wifiEndpointId, int threadEndpointId);
}
