// Stand-in for the IoT SDK's MatterActivatorExtCallback: a Matter pairing callback that also hears
// the commissioning stage.
package com.calverex.smart.sdk.api;

public interface MatterActivatorExtCallback extends MatterActivatorCallback {
    void onCommissioningStatusUpdate(int status);
}
