// Stand-in for the IoT SDK's RecordPairLog: the record of a Matter pairing for its statistics;
// here the setup code that was parsed.
package com.calverex.sdk.matter.util;

public enum RecordPairLog {
    INSTANCE;

    public volatile String payloadString;

    // What the statistics record of the pairing holds; the stand-in logs it.
    public volatile String token;
    public volatile String deviceKind;
    public volatile String deviceUuid;
    public volatile String vendorId;
    public volatile String productId;
    public volatile int discriminator;
    public volatile boolean isThingDevice;
    public volatile String multipleFabric;
    public volatile int vendorBelong;
    public volatile long start;
    private volatile boolean thingMatter;

    public void updateStatType(boolean isThingMatter) {
        thingMatter = isThingMatter;
    }

    public void configStatStart() {
        start = System.currentTimeMillis() / 1000;
    }

    public void recordPairSuccessLog() {
        com.calverex.smart.android.common.utils.L.i("RecordPairLog", "pair success: " + deviceKind + " " + deviceUuid
                + " thing=" + isThingDevice + " in " + (System.currentTimeMillis() / 1000 - start) + " s");
    }

    public void recordPairFailLog(String errorCode, String errorMsg) {
        com.calverex.smart.android.common.utils.L.i("RecordPairLog", "pair failed: " + deviceKind + " " + errorCode + " " + errorMsg
                + " thing=" + isThingDevice + " in " + (System.currentTimeMillis() / 1000 - start) + " s");
    }
}
