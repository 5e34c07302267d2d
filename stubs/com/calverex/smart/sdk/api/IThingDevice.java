// Stand-in for the IoT SDK's IThingDevice: commands to one device and its listener.
package com.calverex.smart.sdk.api;

public interface IThingDevice {
    void publishDps(String dps, IResultCallback callback);

    void infraredPublishDps(String subDevId, String actionDps, String reportDps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();
}
