// Stand-in for the IoT SDK's byte helpers that the mesh linkage data calls: a number as two bytes
// (high byte first), byte arrays joined in order, and a hex string as bytes.
package com.calverex.smart.sdk;

import com.calverex.smart.android.common.utils.HexUtil;

import java.io.ByteArrayOutputStream;

public class ByteProcessingUtil {
    public static byte[] intToByte2(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] mergeBytes(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    public static byte[] hexStringToBytes(String hex) {
        return HexUtil.hexStringToBytes(hex);
    }
}
