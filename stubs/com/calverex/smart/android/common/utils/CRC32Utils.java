// Stand-in for the IoT SDK's CRC32Utils: the CRC-32 of bytes.
package com.calverex.smart.android.common.utils;

import java.util.zip.CRC32;

public class CRC32Utils {
    public static int crc32(byte[] input) {
        CRC32 crc = new CRC32();
        crc.update(input);
        return (int) crc.getValue();
    }
}
