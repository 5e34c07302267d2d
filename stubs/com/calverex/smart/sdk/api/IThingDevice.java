// Stand-in for the IoT SDK's IThingDevice (ThingHomeSdk.newDeviceInstance(devId)): one device of
// the stand-in cloud (StandInDevices), answered on the main thread.
package com.calverex.smart.sdk.api;

public interface IThingDevice {
    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /** Sets the data points given as a JSON object of dp id to value. */
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void onDestroy();
}
