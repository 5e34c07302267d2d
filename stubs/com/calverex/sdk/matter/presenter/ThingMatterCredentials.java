// Stand-in for the IoT SDK's ThingMatterCredentials: whether the CASE session behind a device pointer has
// expired (a pointer of 0 holds no session).
package com.calverex.sdk.matter.presenter;

public enum ThingMatterCredentials {
    INSTANCE;

    public boolean sessionExpired(long devicePointer) {
        return devicePointer == 0;
    }
}
