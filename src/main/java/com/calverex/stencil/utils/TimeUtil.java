/*
 * Time helpers that read the system 12/24-hour setting and use it to pick a greeting, a timestamp
 * pattern and a daytime flag. A separate helper builds today's date string, numeric for Chinese
 * and with an English month name otherwise. Any setting value other than "24", including an unset
 * one, counts as 12-hour.
 */
package com.calverex.stencil.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.base.R;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.utils.CommonUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static final String TAG = "TimeUtil";

    public static String getHelloString(Context context, Calendar calendar) {
        String greetStr = "";
        // The passed context only decides the mode; the greeting text always comes from the
        // application context. In 24-hour mode, hours 0–5 and 18–23 give night, 6–11 morning and
        // 12–17 noon.
        if (is24Hour(context)) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour >= 0 && hour < 6) {
                greetStr = MicroContext.getApplication().getString(R.string.devicelist_night);
            } else if (hour >= 6 && hour < 12) {
                greetStr = MicroContext.getApplication().getString(R.string.devicelist_morning);
            } else if (hour >= 12 && hour < 18) {
                greetStr = MicroContext.getApplication().getString(R.string.devicelist_noon);
            } else if (hour >= 18 && hour <= 24) {
                greetStr = MicroContext.getApplication().getString(R.string.devicelist_night);
            }
        } else {
            // HOUR runs 0–11, so AM 0–5 is night and AM 6–11 morning, while PM 0–6 (noon to 6:59
            // pm) is noon and PM 7–11 is night.
            int AMPM = calendar.get(Calendar.AM_PM);
            int hour = calendar.get(Calendar.HOUR);
            int AM = 0;
            if (AMPM == AM) {
                if (hour >= 0 && hour < 6) {
                    greetStr = MicroContext.getApplication().getString(R.string.devicelist_night);
                } else if (hour >= 6 && hour <= 12) {
                    greetStr = MicroContext.getApplication().getString(R.string.devicelist_morning);
                }
            } else {
                if (hour >= 0 && hour <= 6) {
                    greetStr = MicroContext.getApplication().getString(R.string.devicelist_noon);
                } else if (hour > 6 && hour <= 12) {
                    greetStr = MicroContext.getApplication().getString(R.string.devicelist_night);
                }
            }
        }
        // Upper-casing uses the device's default locale.
        return greetStr.toUpperCase();
    }

    public static String getNowTime(long time) {
        // The mode check uses the SDK application context; the two patterns differ only in HH
        // versus hh for the hour.
        if (is24Hour(ThingBaseSdk.getApplication())) {
            return CommonUtil.formatDate(time, "yyyy-MM-dd HH:mm:ss");
        } else {
            return CommonUtil.formatDate(time, "yyyy-MM-dd hh:mm:ss");
        }
    }

    @SuppressLint("JavaChineseString")
    public static String getSystemFormatDateTime() {
        String date = "";
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);         // 获取年份
        int month = mCalendar.get(Calendar.MONTH) + 1;  // 获取月份
        int day = mCalendar.get(Calendar.DATE);    // 获取日
        // The Chinese form is the year followed by the month and day, each padded to two digits,
        // with the Chinese unit characters between them.
        if (AppUtil.isChinese(MicroContext.getApplication())) {
            date = String.format("%1$d年%2$02d月%3$02d日", year, month, day);
        } else {
            Date currentDate = new Date();
            String Y = String.format(Locale.ENGLISH, "%tY", currentDate);
            String b = String.format(Locale.ENGLISH, "%tb", currentDate);
            // getDate() is the day of the month, padded to two digits; %tb and %tY use an English
            // locale, so the short month name stays English whatever the device language, and the
            // three parts are separated by single spaces.
            date = String.format("%1$02d%2$s%3$s", currentDate.getDate(), " " + b, " " + Y);
        }
        return date;
    }

    public static boolean is24Hour(Context context) {
        // TIME_12_24 holds "12", "24" or null when the user never chose; only "24" counts as
        // 24-hour.
        String value = android.provider.Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        return (value != null && value.equals("24"));
    }

    public static boolean isAM(Context context) {
        Calendar calendar = Calendar.getInstance();
        // True marks 6:00 to 17:59 in 24-hour mode; in 12-hour mode AM hours 6–11 and PM hours 0–6
        // give true, and AM hours 0–5 fall through to false.
        if (is24Hour(context)) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour >= 0 && hour < 6) {
                return false;
            } else if (hour >= 6 && hour < 12) {
                return true;
            } else if (hour >= 12 && hour < 18) {
                return true;
            } else if (hour >= 18) {
                return false;
            }
        } else {
            int AMPM = calendar.get(Calendar.AM_PM);
            int hour = calendar.get(Calendar.HOUR);
            int AM = 0;
            if (AMPM == AM) {
                if (hour > 0 && hour < 6) {
                    return false;
                } else {
                    if (hour >= 6 && hour <= 12) {
                        return true;
                    }
                }
            } else {
                if (hour >= 0 && hour <= 6) {
                    return true;
                }
            }
        }
        return false;
    }
}
