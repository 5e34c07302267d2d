// Stand-in for the IoT SDK's IBleConnectStatusListener: hears how a Bluetooth connection to one
// device went.
package com.calverex.smart.android.ble.api;

public interface IBleConnectStatusListener {
    void onDpCodeUpdate(String devId, String devCode, Object devData);

    void onConnectFailed(String devId, int errorCode, String errMsg);

    void onConnectSuccess(String devId);
}
