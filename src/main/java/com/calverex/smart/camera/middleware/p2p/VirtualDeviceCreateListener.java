package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.utils.chaos.L;

/**
 * Result of creating a virtual camera's device (VirtualCameraP2P.connect): it keeps the stream
 * request's listener that asked for it and logs the result.
 */
final class VirtualDeviceCreateListener implements OperationDelegateCallBack {
    final Business.ResultListener<Object> request;

    VirtualDeviceCreateListener(Business.ResultListener<Object> request) {
        this.request = request;
    }

    @Override
    public void onSuccess(int sessionId, int requestId, String data) {
        // The returned data is not read; success is only logged under the virtual camera's P2P
        // tag.
        L.i("ThingSmartVirtualCameraP2P", "createDevice success");
    }

    @Override
    public void onFailure(int sessionId, int requestId, int errCode) {
        // A failure is only logged with its error code; nothing is retried here.
        L.e("ThingSmartVirtualCameraP2P", "createDevice failure: " + errCode);
    }
}
