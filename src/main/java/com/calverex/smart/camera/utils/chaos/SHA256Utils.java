/*
 * Computes an HMAC-SHA256 of source keyed by secretKey, both taken as UTF-8 bytes, and returns the
 * 32-byte MAC as 44 Base64 characters with no line breaks.
 */
package com.calverex.smart.camera.utils.chaos;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SHA256Utils {
    public static String sha256AsBase64(String secretKey, String source) {
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), sha256_HMAC.getAlgorithm());
            sha256_HMAC.init(secret_key);

            byte[] bytes = sha256_HMAC.doFinal(source.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
