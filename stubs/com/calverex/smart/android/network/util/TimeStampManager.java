// Stand-in for the IoT SDK's TimeStampManager: the cloud's time in seconds. The stand-in cloud
// runs in this process, so its time is the phone's.
package com.calverex.smart.android.network.util;

public class TimeStampManager {
    private static final TimeStampManager INSTANCE = new TimeStampManager();

    public static TimeStampManager instance() {
        return INSTANCE;
    }

    public long getCurrentTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }
}
