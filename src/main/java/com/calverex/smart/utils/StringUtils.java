/*
 * Collects string helpers: masking of emails, IP addresses and phone numbers for display,
 * whitespace checks, case conversion with a fixed default locale, and formatting that returns the
 * raw pattern when formatting fails. Every method is static and keeps no state. The email and
 * phone masking methods return the input unchanged when an exception shows it does not fit the
 * expected shape.
 */
package com.calverex.smart.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 邮箱脱敏
     */
    public static String emailDesensitization(String email) {
        String lEmail = "";
        try {
            if (email == null || email.isEmpty()) {
                return lEmail;
            }

            // With no '@' this is -1, and substring(-1) throws, so the catch returns the email
            // unchanged.
            int listIndex = email.indexOf("@");

            String listData = email.substring(listIndex);

            StringBuilder builder = new StringBuilder();

            if (listIndex <= 4) {
                for (int i = 0; i < listIndex; i++) {
                    builder.append("*");
                }
                lEmail = builder.append(listData).toString();
            } else if (listIndex <= 7) {
                lEmail = builder.append(email.subSequence(0, listIndex - 4)).append("****")
                        .append(listData).toString();
            } else {
                lEmail = builder.append(email.subSequence(0, 3)).append("****")
                        .append(email.subSequence(7, email.length())).toString();
            }
        } catch (Exception e) {
            // 格式不符时返回原始字符串
            lEmail = email;
        }

        return lEmail;
    }

    /**
     * IP脱敏
     */
    public static String ipDesensitization(String ip) {
        if (ip == null || ip.isEmpty()) {
            return "";
        }

        int startIndex = ip.lastIndexOf(".");

        return ip.subSequence(0, startIndex + 1) + "*";
    }

    /**
     * 格式化
     */
    public static final String format(Context context, int stringId, Object... args) {
        try {
            // If the arguments do not match the pattern, for example %d given a string, the
            // unformatted resource text is returned.
            return String.format(context.getString(stringId), args);
        } catch (Exception e) {
            return context.getString(stringId);
        }
    }

    /**
     * Checks if a String is whitespace, empty or null.
     */
    public static boolean isBlank(CharSequence charSequence) {
        if (charSequence == null) return true;
        int length = charSequence.length();
        if (length == 0) return true;  // 如果长度为0，认为是空
        for (int i = 0; i < length; i++) {
            // Stops at the first non-whitespace character; Character.isWhitespace counts spaces,
            // tabs and line breaks.
            if (!Character.isWhitespace(charSequence.charAt(i))) return false;
        }
        return true;
    }

    /**
     * isSpace
     */
    public static boolean isSpace(String s) {
        if (s == null) {
            return true;
        }
        // Gives the same result as isBlank for strings, including true for an empty one, since the
        // loop then never runs.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * isStringAllSpace
     */
    public static boolean isStringAllSpace(String content) {
        // \s already covers \r, so this matches any all-whitespace string, the empty one included;
        // the pattern is compiled on every call.
        Pattern allSpacePattern = Pattern.compile("\\s*\\r*");
        Matcher m = allSpacePattern.matcher(content);
        return m.matches();
    }

    /**
     * 脱敏手机号（国际区号/国家区号）
     * （未完成正则校验）
     */
    public static String phoneDesensitization(String phone) {
        String lPhone = "";

        try {
            if (phone == null || phone.isEmpty()) {
                return lPhone;
            }

            // A dash at index 0, or no dash at all, means the whole string is treated as the
            // number; otherwise the prefix up to and including the first dash is kept as is.
            int endIndex = phone.indexOf("-");

            int phoneLength = endIndex > 0 ? (phone.length() - endIndex - 1) : phone.length();

            StringBuilder builder = new StringBuilder();

            if (endIndex > 0) {
                builder.append(phone.subSequence(0, endIndex + 1));
            }

            // Up to four digits are fully masked: 1234 gives ****, and 86-123 gives 86-***.
            if (phoneLength <= 4) {
                for (int i = 0; i < phoneLength; i++) {
                    builder.append("*");
                }
                lPhone = builder.toString();
            } else if (phoneLength <= 6) {
                // Five or six digits keep the first one or two and then add four stars: 12345
                // gives 1****, and 123456 gives 12****.
                if (endIndex > 0) {
                    builder.append(phoneLength == 5 ? phone.subSequence(endIndex + 1, endIndex + 2) : phone.subSequence(endIndex + 1, endIndex + 3));
                } else {
                    builder.append(phoneLength == 5 ? phone.subSequence(0, 1) : phone.subSequence(0, 2));
                }

                lPhone = builder.append("****").toString();
            } else {
                // Seven or more digits keep the first three and everything from the eighth on:
                // 86-13812345678 gives 86-138****5678, and 13812345678 gives 138****5678.
                if (endIndex > 0) {
                    builder.append(phone.subSequence(endIndex + 1, endIndex + 4));
                    builder.append("****");
                    builder.append(phone.subSequence(endIndex + 8, phone.length()));
                } else {
                    builder.append(phone.subSequence(0, 3));
                    builder.append("****");
                    builder.append(phone.subSequence(7, phone.length()));
                }

                lPhone = builder.toString();
            }
        } catch (Exception e) {
            // 格式不符时返回原始字符串
            lPhone = phone;
        }

        return lPhone;
    }

    /**
     * 全部转为小写
     *
     * @param string 原始字符串
     * @param locale 本地化属性，用于处理不同语言的大小写规范
     */
    @Nullable
    public static String toLowerCase(@Nullable String string, @Nullable Locale locale) {
        if (string == null) {
            return string;
        }
        // A null locale falls back to SIMPLIFIED_CHINESE rather than the device locale, so the
        // result does not change with device settings.
        return string.toLowerCase(locale == null ? Locale.SIMPLIFIED_CHINESE : locale);
    }

    /**
     * 全部转为大写
     *
     * @param string 原始字符串
     * @param locale 本地化属性，用于处理不同语言的大小写规范
     */
    @Nullable
    public static String toUpperCase(@Nullable String string, @Nullable Locale locale) {
        if (string == null) {
            return string;
        }
        return string.toUpperCase(locale == null ? Locale.SIMPLIFIED_CHINESE : locale);
    }

    /**
     * {@link String#format(String, Object...)}
     *
     * @param string          原始字符串
     * @param formatArguments args
     */
    public static String format(@Nullable String string, Object... formatArguments) {
        // With no arguments the pattern is returned untouched, so text such as 100% that
        // String.format would reject comes back as is instead of throwing.
        if (string == null || formatArguments == null || formatArguments.length <= 0) {
            return string;
        }

        try {
            return String.format(string, formatArguments);
        } catch (IllegalFormatException exception) {
            exception.printStackTrace();
            return string;
        }
    }
}
