// Stand-in for the IoT SDK's DiscoveryCapability: the ways a Matter setup code says the device
// can be found, in the order of the onboarding payload's capabilities (to() takes that ordinal).
package com.calverex.smart.sdk.enums;

public enum DiscoveryCapability {
    SOFT_AP,
    BLE,
    ON_NETWORK;

    public static DiscoveryCapability to(int ordinal) {
        return values()[ordinal];
    }
}
