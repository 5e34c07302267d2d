// Stand-in for the IoT SDK's ValueSchemaBean: the property of a number data point (its range,
// step, scale and unit), as the product's schema gives it.
package com.calverex.smart.android.device.bean;

public class ValueSchemaBean {
    private int min;
    private int max;
    private int step = 1;
    private int scale;
    private String unit;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public int getScale() {
        return scale;
    }

    public String getUnit() {
        return unit;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
