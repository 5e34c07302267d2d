// Stand-in for the IoT SDK's PhoneUtil: the phone's device id, which tells this phone's app from
// the user's others, and two random ids that stand for its hardware ids in the web pages' URLs
// (each made once for as long as the app runs).
package com.calverex.smart.android.common.utils;

import android.content.Context;

import java.util.UUID;

public class PhoneUtil {
    private static final String DEVICE_ID = UUID.randomUUID().toString();
    private static final String RANDOM_ID_1 = UUID.randomUUID().toString();
    private static final String RANDOM_ID_2 = UUID.randomUUID().toString();

    public static String getDeviceID(Context context) {
        return DEVICE_ID;
    }

    public static String getRandomId1() {
        return RANDOM_ID_1;
    }

    public static String getRandomId2() {
        return RANDOM_ID_2;
    }
}
