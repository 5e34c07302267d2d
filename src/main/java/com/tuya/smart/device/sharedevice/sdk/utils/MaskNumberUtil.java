/*
 * Masks the middle of phone numbers and the start of email local parts with four asterisks.
 */
package com.tuya.smart.device.sharedevice.sdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaskNumberUtil {
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.length() < 7) {
            return phoneNumber;
        }
        String regex = "(\\+\\d{1,3})(\\d{3})(\\d+)(\\d{4})";
        Matcher matcher = Pattern.compile(regex).matcher(phoneNumber);
        // E.g. "+8613812345678" splits as +861, 381, 234, 5678 and becomes "+861381****5678"; a
        // number without a plus, such as "13812345678", falls through to "138****5678".
        if (matcher.matches()) {
            String countryCode = matcher.group(1);
            String part1 = matcher.group(2);
            String lastFour = matcher.group(4);
            return countryCode + part1 + "****" + lastFour;
        } else {
            // If it doesn't match the pattern, just replace the middle part
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(phoneNumber.length() - 4);
        }
    }

    public static String maskEmail(String email) {
        if (email == null) {
            return email;
        }
        int atIndex = email.indexOf("@");
        if (atIndex <= 2) {
            return email; // 无效的邮箱地址
        }
        return email.substring(0, 3) + "****" + email.substring(atIndex);
    }
}
