/*
 * Number-picker settings bean holding min, max, current, scale, step (default 1) and unit (default
 * empty), plus whether the wheel wraps, which is on by default. The first call to setCurrent also
 * records its value in first.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentTypeNumberPickerBean extends AbsContentTypeViewBean {

    private int min;
    private int max;
    private int current;
    private int scale;
    private int first;
    private int step = 1;
    private String unit = "";
    // 是否循环滚动
    private boolean wrapSelectorWheel = true; 
    // 第一次setCurrent
    private boolean isFirst = true;
    public int getCurrent() {
        return current;
    }

    public int getFirst() {
        return first;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getScale() {
        return scale;
    }

    public int getStep() {
        return step;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isWrapSelectorWheel() {
        return wrapSelectorWheel;
    }

    public void setCurrent(int current) {
        this.current = current;
        // isFirst is cleared on the first call. For example, setCurrent(5) followed by
        // setCurrent(8) gives current 8 and first 5; before any call, both are 0.
        if (isFirst) {
            first = current;
            isFirst = false;
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWrapSelectorWheel(boolean value) {
        this.wrapSelectorWheel = value;
    }
}
