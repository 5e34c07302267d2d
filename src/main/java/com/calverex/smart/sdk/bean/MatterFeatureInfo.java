package com.calverex.smart.sdk.bean;

import java.io.Serializable;

/**
 * Packs feature bits into three int masks (flag, capability and config). Each is read by shifting
 * right by a bit index and testing the lowest bit.
 */
public class MatterFeatureInfo implements Serializable {

    public int flag = 0;
    public int capability = 0;
    public int config = 0;

    /**
     * These are bit indexes, not masks, and are passed to isFlagValueEnable. For example, flag
     * 0b1010 has bits 1 and 3 set, so WIFI and BLE read true and THREAD reads false.
     */
    public static final int FLAG_BIT_0_THREAD = 0;
    public static final int FLAG_BIT_1_WIFI = 1;
    public static final int FLAG_BIT_2_GW = 2;
    public static final int FLAG_BIT_3_BLE = 3;
    public static final int FLAG_BIT_7_BLE_ACTIVATED = 7;


    public static final int CAPABILITY_BIT_0_SUPPORT_5G = 0;


    public static final int CONFIG_FROM_MATTER_SUPPORT = 0;

    /**
     * For example, capability 1 shifted by 0 gives 1 & 1 = 1, so SUPPORT_5G reads true; a negative
     * index wraps modulo 32 under Java shift rules.
     */
    public boolean isCapabilityValueEnable(int keyType) {
        return ((capability >> keyType) & 1) > 0;
    }

    public boolean isConfigEnable(int keyType) {
        return ((config >> keyType) & 1) > 0;
    }

    public boolean isFlagValueEnable(int keyType) {
        return ((flag >> keyType) & 1) > 0;
    }

    /**
     * Leaves config out of the text.
     */
    @Override
    public String toString() {
        return "Info{" +
                "flag=" + flag +
                ", capability=" + capability +
                '}';
    }
}
