// Stand-in for the IoT SDK's ByteUtils: byte arrays joined, and an int as its two low bytes (big
// endian).
package com.calverex.smart.android.common.utils;

import java.io.ByteArrayOutputStream;

public class ByteUtils {
    public static byte[] contact(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    public static byte[] intToBytes2(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
