// Stand-in for the IoT SDK's PhoneUtil: the phone's device id, which tells this phone's app from
// the user's others (one random id for as long as the app runs).
package com.calverex.smart.android.common.utils;

import android.content.Context;

import java.util.UUID;

public class PhoneUtil {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static String getDeviceID(Context context) {
        return DEVICE_ID;
    }
}
