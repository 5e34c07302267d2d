/*
 * Formats timestamps with per-thread SimpleDateFormat instances, since SimpleDateFormat holds
 * mutable state and cannot be shared across threads. Full log timestamps use the device's zone and
 * locale. The compact date and time used in file names are fixed to the Asia/Shanghai zone, so
 * file dates roll over at Shanghai midnight whatever the device zone.
 */
package com.calverex.loguploader.core.util;

import androidx.annotation.Keep;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Keep
public class DateUtils {
    /**
     * Pattern yyyy-MM-dd HH:mm:ss.SSS in the default zone; the time part looks like 14:05:09.123.
     */
    private static ThreadLocal<DateFormat> threadLocal = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat();
        }

        public DateFormat createFormat() {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            format.setTimeZone(TimeZone.getDefault());

            return format;
        }
    };

    /**
     * yyyyMMdd yields the eight digits that FileManager writes into file names and later searches
     * for.
     */
    private static ThreadLocal<DateFormat> mDateThreadLocal = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat();
        }

        public DateFormat createFormat() {
            DateFormat format = new SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.SIMPLIFIED_CHINESE);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            return format;
        }
    };

    /**
     * HHmmss, so 14:05:09 becomes 140509.
     */
    private static ThreadLocal<DateFormat> mTimeThreadLocal = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return createFormat();
        }

        public DateFormat createFormat() {
            DateFormat format = new SimpleDateFormat(
                    "HHmmss",
                    Locale.SIMPLIFIED_CHINESE);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

            return format;
        }
    };


    /**
     * 获取日志时间
     */
    public static String getLocalCurrentTime() {

        return localFormatTime(new Date());
    }

    /**
     * Compact HHmmss time, used as the last part of a log file name.
     */
    public static String getCurrentTime() {

        return getFormatTime(new Date());

    }

    /**
     * 获取到今天的包含年月日日期
     */
    public static String getCurrentDate() {
        return getFormatDate(new Date());
    }

    /**
     * 获取昨天的年月日日期
     */
    public static String getPreviousDate() {
        // Calendar steps back one day in the device zone, and the result is then formatted in the
        // Shanghai zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);

        return getFormatDate(calendar.getTime());
    }

    public static String localFormatTime(Date date) {
        return threadLocal.get().format(date);
    }

    private static String getFormatDate(Date date) {
        return mDateThreadLocal.get().format(date);
    }

    private static String getFormatTime(Date date) {
        return mTimeThreadLocal.get().format(date);
    }
}
