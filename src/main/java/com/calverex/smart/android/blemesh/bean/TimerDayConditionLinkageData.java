/*
 * Builds the byte payload of a timer condition when the object is constructed. The payload is the
 * hex publish address, a type byte, a weekday byte, and two minute bytes with the sunrise/sunset
 * mode ORed into bits 4 and up of the first. The constructor stores its inputs and sets the
 * address before calling handleData, because handleData reads both.
 */
package com.calverex.smart.android.blemesh.bean;

import com.calverex.smart.sdk.ByteProcessingUtil;

import java.util.Calendar;
import java.util.Set;

public class TimerDayConditionLinkageData extends ConditionLinkageData {
    public static byte TYPE_NORMAL_TIMING = 0x01;
    private final Set<Integer> dayOfWeek;
    private final int minutes;
    private final SunRiseAndSet sunRiseAndSet;
    private final boolean repeat;

    public TimerDayConditionLinkageData(Set<Integer> dayOfWeek, int minutes, SunRiseAndSet sunRiseAndSet) {
        this(dayOfWeek, minutes, sunRiseAndSet, true);
    }

    public TimerDayConditionLinkageData(Set<Integer> dayOfWeek, int minutes, SunRiseAndSet sunRiseAndSet, boolean repeat) {
        this.dayOfWeek = dayOfWeek;

        this.minutes = checkMinutes(minutes);
        this.sunRiseAndSet = sunRiseAndSet;
        this.repeat = repeat;
        setPubAddress("FFFE");
        handleData();
    }

    private int checkMinutes(int minutes) {
        // Clamps to 0..0x05A0 (1440), so 2000 becomes 1440 and -5 becomes 0.
        return Math.max(Math.min(0x05A0, minutes), 0x0000);
    }

    private void handleData() {
        byte week = fillWeekByte();

        // No weekday uses bit 0, so it is set only for a one-shot timer. Monday and Friday without
        // repeat give 0x40 | 0x04 | 0x01 = 0x45.
        byte weeks = (byte) (week | (repeat ? 0 : 0x01));
        // sunRiseAndSet must not be null. Its ordinal is the code, so AFTER_SUN_SET (4) becomes
        // 0x40, and reordering the enum constants changes the payload.
        byte sunRise = (byte) (sunRiseAndSet.ordinal() << 4);

        byte[] minutesByteArray = ByteProcessingUtil.intToByte2(minutes);
        minutesByteArray[0] = (byte) (sunRise | minutesByteArray[0]);

        byte[] dataWithOutAddress = new byte[]{TYPE_NORMAL_TIMING, weeks};

        setDataBytes(ByteProcessingUtil.mergeBytes(ByteProcessingUtil.hexStringToBytes(getPubAddress()), dataWithOutAddress, minutesByteArray));
    }

    private byte fillWeekByte() {
        // A null set gives no weekday bits. Null elements are skipped, and duplicates change
        // nothing because the bits are ORed.
        if (null == dayOfWeek) {
            return 0x00;
        }

        byte week = 0x00;
        for (Integer integer : dayOfWeek) {
            if (null == integer) {
                continue;
            }

            week |= transferDayOfWeek(integer);
        }
        return week;
    }

    private int transferDayOfWeek(int dayOfWeek) {
        // Sunday takes bit 7, and Monday to Saturday take bits 6 down to 1. Any other value adds
        // no bit.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return 1 << 6;
            case Calendar.TUESDAY:
                return 1 << 5;
            case Calendar.WEDNESDAY:
                return 1 << 4;
            case Calendar.THURSDAY:
                return 1 << 3;
            case Calendar.FRIDAY:
                return 1 << 2;
            case Calendar.SATURDAY:
                return 1 << 1;
            case Calendar.SUNDAY:
                return 1 << 7;
            default:
                return 0x00;
        }
    }

    public Set<Integer> getDayOfWeek() {
        return dayOfWeek;
    }

    public int getMinutes() {
        return minutes;
    }

    public SunRiseAndSet getSunRiseAndSet() {
        return sunRiseAndSet;
    }

    public enum SunRiseAndSet {
        NORMAL,
        BEFORE_SUN_RISE,
        AFTER_SUN_RISE,
        BEFORE_SUN_SET,
        AFTER_SUN_SET,
    }
}
