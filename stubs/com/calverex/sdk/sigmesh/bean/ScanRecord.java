// Stand-in for the IoT SDK's ScanRecord: parses the AD structures of a BLE scan record (length,
// type, data) and answers the service data of a 16-, 32- or 128-bit service UUID.
package com.calverex.sdk.sigmesh.bean;

import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ScanRecord {
    private static final int SERVICE_DATA_16_BIT = 0x16;
    private static final int SERVICE_DATA_32_BIT = 0x20;
    private static final int SERVICE_DATA_128_BIT = 0x21;
    private static final long BASE_LSB = 0x800000805F9B34FBL;
    private static final long BASE_MSB = 0x0000000000001000L;

    private final Map<ParcelUuid, byte[]> serviceData;

    private ScanRecord(Map<ParcelUuid, byte[]> serviceData) {
        this.serviceData = serviceData;
    }

    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        Map<ParcelUuid, byte[]> serviceData = new HashMap<>();
        int at = 0;
        try {
            while (at < scanRecord.length) {
                int length = scanRecord[at++] & 0xFF;
                if (length == 0) {
                    break;
                }
                int type = scanRecord[at] & 0xFF;
                int start = at + 1;
                int dataLength = length - 1;
                int uuidLength = type == SERVICE_DATA_16_BIT ? 2 : type == SERVICE_DATA_32_BIT ? 4
                        : type == SERVICE_DATA_128_BIT ? 16 : 0;
                if (uuidLength > 0 && dataLength >= uuidLength) {
                    ParcelUuid uuid = uuidOf(Arrays.copyOfRange(scanRecord, start, start + uuidLength));
                    serviceData.put(uuid, Arrays.copyOfRange(scanRecord, start + uuidLength, start + dataLength));
                }
                at += length;
            }
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        return new ScanRecord(serviceData);
    }

    public byte[] getServiceData(ParcelUuid uuid) {
        return uuid == null ? null : serviceData.get(uuid);
    }

    private static ParcelUuid uuidOf(byte[] le) {
        if (le.length == 16) {
            long lsb = 0;
            long msb = 0;
            for (int i = 0; i < 8; i++) {
                lsb |= (le[i] & 0xFFL) << (8 * i);
                msb |= (le[i + 8] & 0xFFL) << (8 * i);
            }
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long value = 0;
        for (int i = 0; i < le.length; i++) {
            value |= (le[i] & 0xFFL) << (8 * i);
        }
        return new ParcelUuid(new UUID(BASE_MSB + (value << 32), BASE_LSB));
    }
}
