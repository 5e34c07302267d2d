/*
 * Encodes timer data into byte packets for a BLE device. buildTimerPacket drives the main path: it
 * checks the bean, turns date and time into bytes, encodes loops and id, gets the data-point bytes
 * from buildDpPacket (which relies on DpParserUtil), adds a CRC over those four parts, and
 * prefixes header, type bytes and a two-byte length. A null from any step makes the whole packet
 * null.
 */
package com.calverex.smart.timer.usecase.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.calverex.sdk.ble.core.bean.RequestPackage;
import com.calverex.smart.android.common.utils.ByteUtils;
import com.calverex.smart.android.common.utils.CRC32Utils;
import com.calverex.smart.device.timer.bean.BleTimerUTCBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Arrays;

public enum BleProtocolUtil {
    INSTANCE;

    /**
     * Two-byte prefix put in front of packets built here; stripPrefix removes exactly this many
     * bytes.
     */
    public static final byte[] header = {0, 0};

    public byte[] getPrefix() {
        return ByteUtils.contact(header, new byte[0]);
    }

    /**
     * Parses a decimal string; a non-numeric string throws NumberFormatException.
     */
    public byte[] intStringToBytes(String content) {
        int num = Integer.parseInt(content);
        return ByteUtils.intToBytes2(num);
    }

    /**
     * Keeps only the low eight bits, so 300 becomes 44.
     */
    public byte[] toSingleByte(String content) {
        int num = Integer.parseInt(content);
        return new byte[]{(byte) num};
    }

    /**
     * Expects "H:M" text, so "08:15" yields {8, 15}; text without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public byte[] toTwoBytes(String content) {
        String[] arr = content.split(":");
        int hour = Integer.parseInt(arr[0]);
        int min = Integer.parseInt(arr[1]);
        return new byte[]{(byte) hour, (byte) min};
    }

    @Nullable
    public byte[] buildUtcTimeBytes(BleTimerUTCBean.TimersUTCBean bean) {
        String date = bean.getDate();
        String time = bean.getTime();
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(time)) {
            return null;
        }
        // The date is read by fixed positions: characters 2-3 year, 4-5 month, 6-7 day; the time
        // as "HH:mm", so "07:30" gives hour 7 and minute 30. Shorter strings throw.
        int year = Integer.parseInt(date.substring(2, 4));
        int month = Integer.parseInt(date.substring(4, 6));
        int day = Integer.parseInt(date.substring(6, 8));
        int hour = Integer.parseInt(time.substring(0, 2));
        int min = Integer.parseInt(time.substring(3, 5));
        // Only loops "0" keeps the date; any other value sends zeros for year, month and day.
        // loops must be non-null here.
        if (bean.getLoops().equals("0")) {
            return new byte[]{(byte) (year % 100), (byte) month, (byte) day, (byte) hour, (byte) min};
        }
        return new byte[]{0, 0, 0, (byte) hour, (byte) min};
    }

    public byte[] stripPrefix(byte[] data) {
        byte[] result = Arrays.copyOfRange(data, 2, data.length);
        return result;
    }

    @Nullable
    public byte[] buildTimerPacket(BleTimerUTCBean.TimersUTCBean bean, DeviceBean device) {
        if (bean == null || device == null) {
            return null;
        }
        // These checks let the later steps use getLoops, getId and getDps without their own null
        // checks.
        if (bean.getLoops() == null || bean.getId() == null || bean.getDps() == null) {
            return null;
        }
        // This local array shadows the static field; this.header below still reads the static
        // two-byte prefix.
        byte[] header = {1, 1};
        byte[] time = buildUtcTimeBytes(bean);
        if (time == null) {
            return null;
        }
        byte[] loops = toSingleByte(bean.getLoops());
        byte[] id = intStringToBytes(bean.getId());
        byte[] dps = buildDpPacket(bean.getDps(), device);
        if (dps == null) {
            return null;
        }
        // The CRC covers only time, loops, id and data points, in that order; the prefix, type
        // bytes and length are outside it.
        byte[] crc = buildCombineCrc(time, loops, id, dps);
        int len = time.length + 4 + loops.length + id.length + dps.length + crc.length;
        byte[] intLen = ByteUtils.intToBytes2(len);
        // low two bytes of the length
        byte[] byteLen = Arrays.copyOfRange(intLen, 2, 4);
        byte[] packet = ByteUtils.contact(this.header, header, byteLen, time, loops, id, dps, crc);
        return packet;
    }

    public byte[] buildStringPacket(String s) {
        byte[] result = intStringToBytes(s);
        byte[] packet = ByteUtils.contact(this.header, new byte[]{2, 1}, result);
        return packet;
    }

    public byte[] buildDpPacket(String dps, DeviceBean device) {
        DpParserUtil.Combine dpCombine = DpParserUtil.INSTANCE.parseDps(dps, device);
        if (dpCombine == null) {
            return null;
        }
        byte[][] arr = new byte[dpCombine.dpIds.size()][];
        int i = 0;
        while (i < dpCombine.dpIds.size()) {
            int dpId = dpCombine.dpIds.get(i).intValue();
            int dpType = dpCombine.dpTypes.get(i).intValue();
            RequestPackage requestPackage = dpCombine.packages.get(i);
            byte[] dpInfo = {(byte) dpId, (byte) dpType, (byte) requestPackage.getLen()};
            // Each entry is id, type and data length, one byte each so values above 255 lose their
            // high bits, followed by the data.
            byte[] byteDps = ByteUtils.contact(dpInfo, requestPackage.getData());
            arr[i] = byteDps;
            i++;
        }
        byte[] byteDps2 = ByteUtils.contact(arr);
        return byteDps2;
    }

    public byte[] buildRawPacket(byte[] input) {
        byte[] packet = ByteUtils.contact(this.header, new byte[0], input);
        return packet;
    }

    public byte[] buildCombineCrc(byte[] first, byte[] second, byte[] third, byte[] fourth) {
        byte[] input = ByteUtils.contact(first, second, third, fourth);
        int crc = CRC32Utils.crc32(input);
        byte[] result = ByteUtils.intToBytes2(crc);
        return result;
    }
}
