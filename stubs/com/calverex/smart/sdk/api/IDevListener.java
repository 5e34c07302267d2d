// Stand-in for the IoT SDK's IDevListener: what a device of the stand-in cloud reports to the
// listener registered on its IThingDevice (data point changes as JSON, removal, online state).
package com.calverex.smart.sdk.api;

public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
