package com.solleza.hw.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text helpers: input checks (e-mail, name, password), number and time formatting, MD5.
 */
public class TxtUtils {

    public static final TxtUtils instance = new TxtUtils();

    /** Simple e-mail: local part, "@", a domain with at least one dot. */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /** Stricter e-mail: the local part starts and ends with a letter or digit, no "..". */
    private static final Pattern EMAIL2 = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9_+-]*|[A-Za-z0-9_.+-]*[A-Za-z0-9_+-])@[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    /** Passwords must hold at least one letter and one digit (the length is checked by callers). */
    private static final Pattern PSW = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]+$");

    private TxtUtils() {
    }

    public static TxtUtils getInstance() {
        return instance;
    }

    public boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }

    public boolean isEmail2(String str) {
        // The pattern still lets ".." through inside the local part, so it is rejected here,
        // anywhere in the string.
        return str != null && !str.contains("..") && EMAIL2.matcher(str.trim()).matches();
    }

    /**
     * Names, remarks and account input: no emoji or other characters outside the Basic
     * Multilingual Plane, and no control characters.
     */
    public boolean isNormalStr(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Surrogates reject everything outside the Basic Multilingual Plane, such as most
            // emoji; control characters include tab and newline. An empty string passes.
            if (Character.isSurrogate(c) || Character.isISOControl(c)) {
                return false;
            }
            int type = Character.getType(c);
            // Also rejects symbols inside the plane, e.g. U+263A.
            if (type == Character.OTHER_SYMBOL || type == Character.PRIVATE_USE || type == Character.UNASSIGNED) {
                return false;
            }
        }
        return true;
    }

    public boolean isPswFormat(String str) {
        // e.g. "abc123" passes; "abcdef" and "abc 123" fail, the space lying outside 0x21..0x7E.
        return str != null && PSW.matcher(str).matches();
    }

    /** MD5 of the UTF-8 bytes of [str], 32 lower-case hex digits. */
    public String encode(String str) {
        try {
            // Every Java platform must provide MD5, so the catch below is not expected to run.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masks to 0..255 so each byte gives exactly two hex digits.
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Request headers for the product search API: JSON content, the user's language, the time of
     * the request and a signature (MD5 of body + time) that the server checks.
     */
    public Map<String, String> createHead(String jsonStr, String language) {
        // One timestamp for both the header and the signature; the two have to match.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> head = new HashMap<>();
        head.put("Content-Type", "application/json;charset=utf-8");
        head.put("Accept-Language", language == null ? "" : language);
        head.put("timestamp", timestamp);
        // A null body or language becomes "".
        head.put("sign", encode((jsonStr == null ? "" : jsonStr) + timestamp));
        return head;
    }

    /** One decimal, rounded half up, e.g. 98.6. */
    public String changeFloat(float value) {
        // Going through Float.toString keeps the short decimal: 0.15f rounds to 0.2, while new
        // BigDecimal(0.15f) would give 0.1499... and 0.1. NaN and infinities throw
        // NumberFormatException.
        return new BigDecimal(Float.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    /** One decimal, rounded half up, e.g. 12.3. */
    public String doubleTransformStr1(double value) {
        return new BigDecimal(Double.toString(value)).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    private String format(String pattern, Date date) {
        // A new formatter per call because SimpleDateFormat is not thread-safe; default locale and
        // time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** e.g. 2024-05-01 */
    public String getDateStr(Calendar calendar) {
        return format("yyyy-MM-dd", calendar.getTime());
    }

    /** e.g. 13:05:09 */
    public String getTimeStr(Calendar calendar) {
        return format("HH:mm:ss", calendar.getTime());
    }

    /** Today, e.g. 2024-05-01 (the name of the day's log folder). */
    public String getDateStr2() {
        return format("yyyy-MM-dd", new Date());
    }

    /** Time in seconds since the epoch, e.g. 2024-05-01 13:05:09 */
    public String getDateStr6(long seconds) {
        // Multiplies as long; the int overload widens first so large values do not overflow.
        return format("yyyy-MM-dd HH:mm:ss", new Date(seconds * 1000L));
    }

    public String getDateStr6(int seconds) {
        return getDateStr6((long) seconds);
    }

    /** e.g. 2024/05/01 13:05 */
    public String getDateStr7(Calendar calendar) {
        return format("yyyy/MM/dd HH:mm", calendar.getTime());
    }

    /** e.g. 2024-05-01 13:05 */
    public String getTimeStr5(Calendar calendar) {
        return format("yyyy-MM-dd HH:mm", calendar.getTime());
    }

    /** Time in milliseconds since the epoch, e.g. 2024-05-01 */
    public String formatTimestamp(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    /** Time in milliseconds since the epoch, e.g. 13:05 */
    public String formatTimestampToTime(long millis) {
        return format("HH:mm", new Date(millis));
    }

    /** Seconds as a countdown, e.g. 60 -> 60s */
    public String timeConversion(int seconds) {
        return seconds + "s";
    }

    /** Seconds as a clock, e.g. 75 -> 00:01:15 */
    public String timeConversion2(long seconds) {
        // e.g. 3725 gives 01:02:05; hours past 99 get more digits.
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Milliseconds as a clock, e.g. 75000 -> 01:15 (with hours when there are any). */
    public String getVideoDuration(long millis) {
        // Truncated to whole seconds: 59999 gives 00:59, 3600000 gives 01:00:00.
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            return timeConversion2(seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
