/*
 * Converts clock times between 12-hour and 24-hour text, and labels whether an end time falls
 * today or the next day. Every decision uses String comparison, so it follows clock order only
 * when inputs share the zero-padded HH:mm shape.
 */
package com.calverex.smart.widget.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.baseuicomponents.R;

import java.util.Locale;

public class TimeTransferUtils {

    /**
     * An end earlier than the start means the range crosses midnight; for example, 22:00 to 06:00
     * gives the next-day string, while equal times count as today.
     */
    public static String judgeDay(Context context, String startTime, String endTime) {
        if (endTime.compareTo(startTime) < 0) {
            return  context.getResources().getString(R.string.thing_base_ui_scene_next_day);
        } else {
            return context.getResources().getString(R.string.thing_base_ui_scene_today);
        }
    }

    public static String judgeDay(Context context, boolean is12H, int startAM, int endAM, String startTime, String endTime) {

        String s12H_1 = startTime;
        String s12H_2 = endTime;
        // In 12-hour mode both times are first turned into 24-hour form, so the comparison sees
        // clock order.
        if (is12H) {
            s12H_1 = twelevTo24(startAM, s12H_1);
            s12H_2 = twelevTo24(endAM, s12H_2);
        }
        return judgeDay(context, s12H_1, s12H_2);
    }

    /**
     * isAm 1 adds 12 hours and 0 adds none, and for either value an hour of 12 first becomes 0.
     * Examples: (1, "3:15") gives "15:15", (0, "12:40") gives "00:40", (1, "12:05") gives "12:05".
     * A time without minutes gets ":00", and empty input gives "00:00".
     */
    public static String twelevTo24(int isAm, String time) {
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split(":");
            int hour = Integer.parseInt(times[0]);
            if ((isAm == 0 || isAm == 1) && TextUtils.equals(times[0], "12")) {
                hour = 0;
            }
            String minutes = "00";
            if (times.length == 2) {
                minutes = times[1];
            }
            return String.format(Locale.US, "%02d", (hour + 12 * isAm)) + ":" + minutes;
        } else {
            return "00:00";
        }
    }

    /**
     * 24小时格式转成12时间格式(带am,pm的字符串)
     *
     * @param context .
     * @param time    24小时格式时间类型字符串。格式为(00:00 - 24:00)
     * @return 12 小时时间 带am ,pm的字符窜
     */
    public static String twentyfourTo12(Context context, String time) {
        String[] times = time.split(":");
        String sTime ;
        String sHour = times[0];
        // Lexical comparison: anything before "12:00" is AM.
        if (time.compareTo("12:00") < 0) {
            // Midnight is shown as AM 12:00; other morning times keep their text, so "09:30"
            // becomes "AM 09:30".
            if (TextUtils.equals(time, "00:00")) {
                sTime = context.getString(R.string.thing_base_ui_timer_am) + " 12:00";
            } else {
                sTime = context.getString(R.string.thing_base_ui_timer_am) + " " + time;
            }
        } else {
            if (TextUtils.equals(time, "24:00")) {
                sTime = context.getString(R.string.thing_base_ui_timer_pm) + " 12:00";
            } else {
                // Maps 12 to 12 and 13..23 to 1..11; for "13:05", (13 + 11) % 12 + 1 = 1, giving
                // "PM 1:05".
                int hour = (Integer.valueOf(sHour) + 11) % 12 + 1;
                sTime = context.getString(R.string.thing_base_ui_timer_pm) + " " +
                        hour + ":" + times[1];
            }
        }
        return sTime;
    }

    /**
     * 24小时格式转成12时间格式（不含am,pm字符串）
     *
     * @param time 24小时格式时间类型字符串。格式为(00:00 - 24:00)
     * @return 12 小时格式的时间类型窜
     */
    public static String twentyfourTo12OnlyTime(String time) {
        String sHour;
        String sTime;
        String[] times = time.split(":");
        sHour = times[0];
        // Everything up to "12:59" keeps its hour with any leading zero dropped, so "09:30" gives
        // "9:30" and "12:30" stays "12:30". Later times subtract 12, so "13:05" gives "1:05".
        if (time.compareTo("12:60") < 0) {
            if (TextUtils.equals(time, "00:00")) {
                sTime = "12:00";
            } else {
                sTime = Integer.valueOf(times[0]) + ":" + times[1];
            }
        } else {
            if (TextUtils.equals(time, "24:00")) {
                sTime = "12:00";
            } else {
                int hour = Integer.valueOf(sHour) - 12;
                sTime = hour + ":" + times[1];
            }
        }

        return sTime;
    }

}
