// Stand-in for the IoT SDK's advertisement helper (the SDK's renamed class, as BleSingleScanner
// calls it): the id of a search result, the advertisement's bytes in hex.
package com.calverex.sdk.bluetooth;

public class ppbdqqp {
    public static String pbddddb(byte[] scanRecord) {
        StringBuilder id = new StringBuilder(scanRecord.length * 2);
        for (byte b : scanRecord) {
            id.append(String.format("%02x", b));
        }
        return id.toString();
    }
}
