// Stand-in for the IoT SDK's PhoneUtil: two random ids of this phone, made once for the app's run,
// that stand for its hardware ids in the web pages' URLs.
package com.calverex.smart.android.common.utils;

import java.util.UUID;

public class PhoneUtil {
    private static final String RANDOM_ID_1 = UUID.randomUUID().toString();
    private static final String RANDOM_ID_2 = UUID.randomUUID().toString();

    public static String getRandomId1() {
        return RANDOM_ID_1;
    }

    public static String getRandomId2() {
        return RANDOM_ID_2;
    }
}
