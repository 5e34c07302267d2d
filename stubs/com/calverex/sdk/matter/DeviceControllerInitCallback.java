// Stand-in for the IoT SDK's DeviceControllerInitCallback: hears the home's Matter controller made.
package com.calverex.sdk.matter;

public interface DeviceControllerInitCallback {
    void onInitialized();
}
