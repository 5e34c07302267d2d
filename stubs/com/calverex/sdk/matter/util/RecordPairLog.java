// Stand-in for the IoT SDK's RecordPairLog: the record of a Matter pairing for its statistics;
// here the setup code that was parsed.
package com.calverex.sdk.matter.util;

public enum RecordPairLog {
    INSTANCE;

    public volatile String payloadString;
}
