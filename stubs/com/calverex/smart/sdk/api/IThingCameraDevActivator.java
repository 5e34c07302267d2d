// Stand-in for the IoT SDK's IThingCameraDevActivator: a camera pairing by QR code.
package com.calverex.smart.sdk.api;

public interface IThingCameraDevActivator {
    void createQRCode();

    void start();

    void stop();

    void onDestroy();
}
