// Stand-in for the IoT SDK's OnlineStatusManager: keeps the heartbeat time-out (seconds) after
// which a Matter device counts as offline, and when the connected devices were last refreshed.
package com.calverex.sdk.matterlib;

public class OnlineStatusManager {
    private static volatile int heartbeatTimeout;

    public static void setHeartbeatTimeout(int timeout) {
        heartbeatTimeout = timeout;
    }

    private static final OnlineStatusManager INSTANCE = new OnlineStatusManager();
    private volatile long lastRefresh;

    public static OnlineStatusManager getInstance() {
        return INSTANCE;
    }

    /** Starts the heartbeat time-out of the connected devices anew. */
    public void refresh() {
        lastRefresh = System.currentTimeMillis();
    }

    public void clear() {
        lastRefresh = 0;
    }
}
