// Stand-in for the IoT SDK's IDiscoveryServiceListener: a type only (the BLE connect that takes
// it is empty in this build).
package com.calverex.smart.sdk.api;

public interface IDiscoveryServiceListener {
}
