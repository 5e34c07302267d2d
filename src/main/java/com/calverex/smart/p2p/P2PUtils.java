/*
 * Static helpers: client-id trace ids stamped with the current time, lowercase hex MD5 of a
 * string, and a lazily cached stat-event reporter.
 */
package com.calverex.smart.p2p;

import com.calverex.smart.p2p.toolkit.api.IStatEvent;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class P2PUtils {
    
    public static String buildTraceId(String clientId) {
        return "ipc_p2p_android_" + clientId + "_" + System.currentTimeMillis();
    }
    
    public static String md5Hex(String text) {
        byte[] data = text.getBytes();
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        if (digest != null && digest.length > 0) {
            for (byte b : digest) {
                // Masking with 255 turns a negative byte into 0..255, and a single digit gets a
                // leading 0, so 0x0A becomes "0a" and each byte yields two chars.
                String temp = Integer.toHexString(b & 255);
                if (temp.length() < 2) {
                    sb.append(0);
                }
                sb.append(temp);
            }
            return sb.toString();
        }
        return null;
    }

    public static IStatEvent statEvent;

    // 获取日志上传模块实例
    public static IStatEvent getStatEvent() {
        // Fetched from the SDK builder on first use; a null answer is retried on the next call.
        if (statEvent == null) {
            statEvent = ThingP2PSdk.getP2PBuilder().getIStatEvent();
        }
        return statEvent;
    }
}
