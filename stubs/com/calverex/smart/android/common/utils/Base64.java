// Stand-in for the IoT SDK's Base64 (common utils), which no file of this build holds: hands on to
// the JDK's Base64 encoder.
package com.calverex.smart.android.common.utils;

public class Base64 {
    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
