// Stand-in for the IoT SDK's Base64 helper, over java.util.Base64.
package com.calverex.smart.android.common.utils;

public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
