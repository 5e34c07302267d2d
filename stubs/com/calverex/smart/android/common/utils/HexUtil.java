// Stand-in for the IoT SDK's HexUtil: a hex string as bytes.
package com.calverex.smart.android.common.utils;

public class HexUtil {
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Whether the text holds hex digits only. */
    public static boolean checkHexString(String hex) {
        return hex != null && hex.matches("[0-9a-fA-F]*");
    }
}
