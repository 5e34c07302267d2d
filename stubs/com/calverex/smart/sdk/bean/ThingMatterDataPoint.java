// Stand-in for the IoT SDK's ThingMatterDataPoint: one data point as the Matter data-point engine
// reports or takes it (id, type 0 bool, 1 value, 2 string, 3 enum, 4 bitmap, -1 raw).
package com.calverex.smart.sdk.bean;

public class ThingMatterDataPoint {
    public int dpId;
    public int dpType;
    public boolean dpBool;
    public long dpValue;
    public String dpStr;
    public int dpEnum;
    public long dpBitmap;
    public String dpRaw;

    public ThingMatterDataPoint() {
    }

    public ThingMatterDataPoint(int dpId, int dpType, Object value) {
        this.dpId = dpId;
        this.dpType = dpType;
        switch (dpType) {
            case -1:
                dpRaw = String.valueOf(value);
                break;
            case 2:
                dpStr = String.valueOf(value);
                break;
            default:
                if (value instanceof Boolean) {
                    dpBool = (Boolean) value;
                } else if (value instanceof Number) {
                    long number = ((Number) value).longValue();
                    dpValue = number;
                    dpEnum = (int) number;
                    dpBitmap = number;
                    dpBool = number != 0;
                }
                break;
        }
    }
}
