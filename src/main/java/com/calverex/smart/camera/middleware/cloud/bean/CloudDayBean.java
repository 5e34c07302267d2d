/*
 * Represents one day of uploaded recordings, keyed by a day string in yyyy-MM-dd form, with a
 * total duration, a selection status and an optional time zone id. The string is parsed in that
 * zone to give the day's midnight and the next midnight as epoch seconds, and compareTo sorts on
 * that start. The other getters cut year, month and day pieces out of the string by fixed offsets,
 * returning null when it is null or too short.
 */
package com.calverex.smart.camera.middleware.cloud.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@Keep
public class CloudDayBean implements Comparable<CloudDayBean> {

    /**
     * Each day starts unselected until setStatus changes it.
     */
    private STATUS status = STATUS.UN_SELECT;

    private String uploadDay;
    private int sumDuration;

    private String timeZoneId;
    /**
     * The pattern fixes the offsets the substring getters use: year at 0-3, month at 5-6, day from
     * 8.
     */
    private static String FORMAT_SHORT = "yyyy-MM-dd";

    /**
     * Hold the last computed bounds; each getter recomputes and overwrites them rather than
     * reading them back.
     */
    private long currentDayStart;
    private long currentDayEnd;

    public void setStatus(STATUS status) {
        this.status = status;
    }

    public void setSumDuration(int sumDuration) {
        this.sumDuration = sumDuration;
    }

    @Keep
    public enum STATUS {
        SELECT,
        UN_SELECT
    }

    /**
     * A null or empty id falls back to the device default zone; an unrecognised id makes
     * TimeZone.getTimeZone return GMT.
     */
    private TimeZone getTimeZone(){
        if (TextUtils.isEmpty(timeZoneId)){
            return TimeZone.getDefault();
        }else {
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
            return timeZone;
        }
    }

    /**
     * Sets midnight in the zone and adds one calendar day, giving the next day's start in seconds;
     * across a daylight-saving change the gap from the start is 23 or 25 hours instead of 86400
     * seconds.
     */
    private int getTodayEnd(Date date,TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.add(Calendar.DATE,1);
        return (int)(calendar.getTimeInMillis()/1000);
    }

    private int getTodayStart(Date date,TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(timeZone);
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return (int)(calendar.getTimeInMillis()/1000);
    }
    /**
     * A new SimpleDateFormat is made on each call; text that does not match the pattern has its
     * exception printed and yields null.
     */
    private static Date parse(String strDate, String pattern, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        sdf.setTimeZone(timeZone);
        try {
            return sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    public long getCurrentDayEndTime(){
        // uploadDay must be set first; the same zone is used for parsing and for setting midnight,
        // so both agree on which day the string means.
        currentDayEnd = getTodayEnd(parse(uploadDay,FORMAT_SHORT,getTimeZone()),getTimeZone());
        return currentDayEnd;
    }

    public long getCurrentStartDayTime(){
        currentDayStart = getTodayStart(parse(uploadDay,FORMAT_SHORT,getTimeZone()),getTimeZone());
        return currentDayStart;
    }

    public void setUploadDay(String uploadDay) {
        this.uploadDay = uploadDay;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public STATUS getStatus() {
        return status;
    }

    public int getSumDuration() {
        return sumDuration;
    }

    public String getUploadDay() {
        return uploadDay;
    }

    public String getYear() {
        if (uploadDay != null) {
            try {
                return uploadDay.substring(0, 4);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * get month
     *
     * @return Returns the month of this day
     */
    public String getMonth() {
        if (uploadDay != null) {
            try {
                return uploadDay.substring(5, 7);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Day
     */
    public String getDay() {
        if (uploadDay != null) {
            try {
                // Takes everything from index 8 on, so any text after the day digits is kept.
                return uploadDay.substring(8);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * get "yyyyMM"
     */
    public String getYearAndMonth() {
        if (uploadDay != null) {
            try {
                return uploadDay.substring(0, 7).replace("-", "");
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * get "yyyyMMdd"
     */
    public String getYearAndMonthAndDay() {
        if (uploadDay != null) {
            try {
                return uploadDay.replace("-", "");
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 获得月日
     */
    public String getMonthAndDay() {
        if (uploadDay != null) {
            try {
                // Takes "MM-dd" from index 5 and swaps the dash for a dot, giving month.day.
                return uploadDay.substring(5).replace("-", ".");
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Orders later days first. Beans on the same day compare as 0. Both sides compute their start
     * through getCurrentStartDayTime().
     */
    @Override
    public int compareTo(@NonNull CloudDayBean o) {
        return Long.compare(o.getCurrentStartDayTime(), getCurrentStartDayTime());
    }
}
