// Stand-in for the IoT SDK's OnlineStatusManager: keeps the heartbeat time-out (seconds) after
// which a Matter device counts as offline.
package com.calverex.sdk.matterlib;

public class OnlineStatusManager {
    private static volatile int heartbeatTimeout;

    public static void setHeartbeatTimeout(int timeout) {
        heartbeatTimeout = timeout;
    }
}
