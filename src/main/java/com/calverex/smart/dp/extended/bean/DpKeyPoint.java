/*
 * One calibration point pairing a raw original value with the value shown to users and a unit
 * string.
 */
package com.calverex.smart.dp.extended.bean;

import java.io.Serializable;

public class DpKeyPoint implements Serializable {

    public int getDisplayValue() {
        return displayValue;
    }

    public int getOriginalValue() {
        return originalValue;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The ints default to 0 and the unit to null, and DpTranslateRule.getUnit reads the unit from
     * the first point only.
     */
    private int originalValue;

    private int displayValue;

    private String unit;

    public void setDisplayValue(int displayValue) {
        this.displayValue = displayValue;
    }

    public void setOriginalValue(int originalValue) {
        this.originalValue = originalValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
