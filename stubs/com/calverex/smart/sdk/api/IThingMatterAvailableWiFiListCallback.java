// Stand-in for the IoT SDK's IThingMatterAvailableWiFiListCallback: a Matter pairing callback type that the builders and the
// activator interface carry (it hands over the Wi-Fi networks that a device sees).
package com.calverex.smart.sdk.api;

public interface IThingMatterAvailableWiFiListCallback {
    void onResult(java.util.List<Object> wifiList);
}
