// Stand-in for React Native's RNLog (React Native is not in this build): a log line.
package com.facebook.react.util;

import android.util.Log;

public class RNLog {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
