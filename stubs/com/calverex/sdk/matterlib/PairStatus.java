// Stand-in for the IoT SDK's PairStatus: the stage that a Matter pairing has reached, kept for
// the logs.
package com.calverex.sdk.matterlib;

public class PairStatus {
    public static final int IDLE = 0;
    public static final int mdnsDiscoveryStatus = 1;
    public static final int PASE_CONNECTING = 2;
    public static final int ACTIVATOR_PAIRING = 3;
    public static final int STATUS_TOKEN_WRITTEN = 4;

    public static volatile int currentStatus = IDLE;
    public static volatile int status = IDLE;
}
