/*
 * Turns the controller's commissioning-window outcome into the task's callback: a failure status
 * becomes error 3999, and success becomes a setup-code payload of QR and manual codes carrying the
 * requested duration.
 */
package com.calverex.sdk.matterlib;

import chip.devicecontroller.OpenCommissioningCallback;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

public class OpenWindowCallback implements OpenCommissioningCallback {
    public final OpenWindowTask task;

    public OpenWindowCallback(OpenWindowTask openWindowTask) {
        this.task = openWindowTask;
    }

    @Override
    // chip.devicecontroller.OpenCommissioningCallback
    public void onError(int status, long deviceId) {
        L.e("matter ThingPipeline", "open pairing window with PIN onError: " + status);
        IThingDataCallback iThingDataCallback = this.task.callback;
        if (iThingDataCallback != null) {
            iThingDataCallback.onError("3999", "open pairing window failed: " + status);
        }
    }

    @Override
    // chip.devicecontroller.OpenCommissioningCallback
    public void onSuccess(long deviceId, String manualPairingCode, String qrCode) {
        L.i("matter ThingPipeline", "open pairing window with PIN : qrCode=" + qrCode + " manualPairingCode=" + manualPairingCode);
        if (this.task.callback != null) {
            IThingMatterMultipleFabricDevice.SetupCodePayload payload = new IThingMatterMultipleFabricDevice.SetupCodePayload(qrCode, manualPairingCode);
            // The duration is copied from the request, since the controller's success result
            // carries only the two codes.
            payload.duration = this.task.passcode.duration;
            this.task.callback.onSuccess(payload);
        }
    }
}
