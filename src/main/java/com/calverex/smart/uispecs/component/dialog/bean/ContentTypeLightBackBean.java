/*
 * Plain holder, not derived from the content-type base, carrying HSV values as ints, an HSV point
 * as floats, a brightness and a temp.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentTypeLightBackBean {

    private int[] valueHSV;
    private float[] pointHSV;
    private int brightness;
    private int temp;

    public int getBrightness() {
        return brightness;
    }

    public float[] getPointHSV() {
        // Every array getter and setter clones, so the caller and the bean never share an array. A
        // getter throws if its setter was never called.
        return pointHSV.clone();
    }

    public int getTemp() {
        return temp;
    }

    public int[] getValueHSV() {
        return valueHSV.clone();
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setPointHSV(float[] pointHSV) {
        this.pointHSV = pointHSV.clone();
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setValueHSV(int[] valueHSV) {
        this.valueHSV = valueHSV.clone();
    }
}
