// Stand-in for the IoT SDK's WifiSignalListener: the answer to a request for a device's Wi-Fi
// signal strength.
package com.calverex.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String errorCode, String errorMsg);
}
