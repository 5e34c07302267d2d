// Stand-in for the IoT SDK's Bluetooth byte helper (its name as the SDK ships it): bytes as a hex
// string for the log.
package com.calverex.sdk.bluetooth;

public class bqpbppp {
    public static String bdpdqbp(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
