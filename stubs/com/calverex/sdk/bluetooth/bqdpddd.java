// Stand-in for the IoT SDK's Bluetooth log class (its name as the SDK ships it): debug and error
// lines under a tag, written to the Android log.
package com.calverex.sdk.bluetooth;

import android.util.Log;

public class bqdpddd {
    public static void bdpdqbp(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void pdqppqb(String tag, String msg) {
        Log.e(tag, msg);
    }
}
