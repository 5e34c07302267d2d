// Stand-in for the camera SDK's IntToButeArray (chaos utils), which no file of this build holds: an
// int as its four bytes, high byte first.
package com.calverex.smart.camera.utils.chaos;

public class IntToButeArray {
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
