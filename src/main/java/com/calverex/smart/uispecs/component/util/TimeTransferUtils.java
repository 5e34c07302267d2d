/*
 * Converts clock times between 12-hour and 24-hour text, formats a time zone's raw GMT offset,
 * converts between seconds and hour/minute/second arrays, and labels a time range as today or next
 * day. The range check compares "HH:mm" strings as text, so the 12-hour overload of judgeDay first
 * turns both ends into zero-padded 24-hour strings through twelevTo24.
 */
package com.calverex.smart.uispecs.component.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.uispecs.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeTransferUtils {

    /**
     * Parses zero-padded 24-hour input such as "16:30" for twentyfourTo12; this one instance is
     * shared by all callers.
     */
    private static final SimpleDateFormat SDF_24_HOUR = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Each thread builds its own formatter on its first get(). The pattern puts the day-period
     * marker first, so 16:30 formats as "PM 04:30" under an English default locale.
     */
    private static final ThreadLocal<SimpleDateFormat> THREAD_LOCAL_SDF_12_HOUR = new ThreadLocal<SimpleDateFormat>() {
        @NonNull
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("a hh:mm", Locale.getDefault());
        }
    };

    /**
     * Convert a twelve o'clock date to twenty-four
     * @param startAmOrPm  AM:0 PM:1
     * @param startTime  02:30
     */
    public static String twelevTo24(int startAmOrPm,String startTime){
        if(!TextUtils.isEmpty(startTime)){
            String[] strings = startTime.split(":");

            // A non-numeric hour makes parseInt throw NumberFormatException, which is not caught
            // here.
            int startHour = Integer.parseInt(strings[0]);
            // Hour "12" becomes 0 in both halves so that the PM offset below adds it back: AM
            // "12:05" gives "00:05", PM "12:15" gives 1*12+0, which is "12:15".
            if((startAmOrPm == 0 || startAmOrPm == 1) && TextUtils.equals(strings[0],"12")){
                startHour = 0;
            }

            // Input without a colon, such as "7", gets "00" as its minutes.
            String startMinute = "00";
            if(strings.length==2){
                startMinute = strings[1];
            }

            // PM adds 12 hours: PM "02:30" gives 1*12+2 = 14, which is "14:30".
            String startHourString = String.format(Locale.US, "%02d", startAmOrPm*12+startHour);
            return startHourString+":"+startMinute;
        }else{
            return "00:00";
        }
    }

    public static String displayTimeZone(String timeZoneId) {

        TimeZone tz = TimeZone.getTimeZone(timeZoneId);

        // toHours truncates toward zero, so a -4:30 offset of -16,200,000 ms gives -4 hours; the
        // raw offset leaves daylight saving out.
        long hours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());

        // minutes are kept positive so negative offsets don't print as -4:-30
        long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset()) - TimeUnit.HOURS.toMinutes(hours));

        String result = "";
        if (hours >= 0) {
            result = String.format("(GMT+%02d:%02d)", hours, minutes);
        } else {
            // %03d counts the sign in the width, so -4 prints as "-04" and the result is
            // "(GMT-04:30)", with minutes |-270 - (-240)| = 30.
            result = String.format("(GMT%03d:%02d)", hours, minutes);
        }

        return result;
    }

    public static String twentyfourTo12(String time) {
        try {
            Date date = SDF_24_HOUR.parse(time);
            if (date == null) {
                return time;
            }
            return THREAD_LOCAL_SDF_12_HOUR.get().format(date);
        } catch (ParseException e) {
            L.e("TimeTransferUtils", e.getMessage());
        }
        return time;
    }

    /**
     * The twenty-four hour system is converted to twelve hours
     * 16:30 -> 4:30
     * 00:20 -> 0:20
     * @param timeStr the time you want to convert
     */
    public static String twentyfourTo12OnlyTime(String timeStr){
        String[] timeArray = timeStr.split(":");
        String hour = timeArray[0];
        String lastTime;
        // Text comparison that needs zero-padded hours: "00:xx" up to "12:59" all sort below
        // "12:60" and keep their hour, with Integer.valueOf dropping the leading zero, as in
        // "09:05" giving "9:05".
        if (timeStr.compareTo("12:60") < 0) {
            lastTime = TextUtils.equals(timeStr, "00:00") ? "12:00" :  Integer.valueOf(timeArray[0])+":"+timeArray[1];
        } else {
            // Later hours lose 12: "16:30" gives "4:30". "24:00" is special-cased to "12:00".
            lastTime = TextUtils.equals(timeStr, "24:00") ? "12:00" : Integer.valueOf(hour) - 12 + ":" + timeArray[1];
        }
        return lastTime;
    }


    public static int hmsToS(int[] time) {
        // Expects [hours, minutes, seconds]: [1, 2, 3] gives 3600 + 120 + 3 = 3723.
        return time[0] * 3600 + time[1] * 60 + time[2];
    }

    public static int[] sToHms(int time) {
        int[] val = new int[3];
        // Inverse of hmsToS: 3723 gives [1, 2, 3]. Hours are not wrapped at 24, so 90000 gives
        // [25, 0, 0].
        val[0] = time / 3600;
        val[1] = time / 60 % 60;
        val[2] = time % 60;
        return val;
    }

    /**
     * judge is today or next day
     *
     * @param startTime The start time of a smart time frame
     * @param endTime   The end time of smart time frame
     */
    public static String judgeDay(Context context, String startTime, String endTime) {
        String week;
        // Text comparison of zero-padded "HH:mm": with start "22:00", end "06:00" sorts lower, so
        // the range ends the next day. Equal times count as today.
        if (endTime.compareTo(startTime) < 0) {
            week = context.getResources().getString(R.string.scene_next_day);
        } else {
            week = context.getResources().getString(R.string.scene_today);
        }
        return week;
    }

    public static String judgeDay(Context context, boolean isTwelve, int startAMOrPM, int endAMOrPM, String startTime, String endTime) {
        String week;
        if (isTwelve) {
            // 12-hour text would compare wrongly, since "11:00" AM sorts after "01:00" PM, so both
            // ends are converted first.
            String start = twelevTo24(startAMOrPM, startTime);
            String end = twelevTo24(endAMOrPM, endTime);
            week = judgeDay(context, start, end);
        } else {
            week = judgeDay(context, startTime, endTime);
        }

        return week;
    }
}
