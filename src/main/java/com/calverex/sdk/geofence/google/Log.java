/*
 * Logging helper; getIdentity formats an object's identity hash in hexadecimal, giving "0" for
 * null.
 */
package com.calverex.sdk.geofence.google;

class Log {
    static final String TAG = "ThingGeoFence_Google";

    public Log() {
    }

    public static String getIdentity(Object intent) {
        return Integer.toHexString(System.identityHashCode(intent));
    }
}
