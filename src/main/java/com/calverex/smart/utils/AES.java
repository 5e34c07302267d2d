/*
 * Encrypts or decrypts a string with AES through AESUtil, using the seed's bytes in the platform
 * default charset as the key.
 */
package com.calverex.smart.utils;

import android.text.TextUtils;

@Deprecated
public class AES {
    public static String decryptString(String src, String seed) {
        if (!TextUtils.isEmpty(seed)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(seed.getBytes());
            try {
                return aesUtil.decrypt(src);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null or empty seed, or any exception from decryption, gives an empty string; the
        // exception is only printed.
        return "";
    }

    public static String encryptString(String src, String seed) {
        if (!TextUtils.isEmpty(seed)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(seed.getBytes());
            try {
                return aesUtil.encrypt(src);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
