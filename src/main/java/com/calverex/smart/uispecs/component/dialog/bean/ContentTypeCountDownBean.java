/*
 * Countdown settings bean. time, maxTime and minTime start at -1, and the first value passed to
 * setTime is also kept in first.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentTypeCountDownBean extends AbsContentTypeViewBean {

    private int time = -1;
    private int maxTime = -1;
    private int minTime = -1;
    /**
     * Stays 0 until the first setTime call and then keeps that value. For example, setTime(30)
     * followed by setTime(10) leaves time at 10 and first at 30.
     */
    private int first;
    
    // 是否可以开始计时
    private boolean isCounting = false;
    /**
     * Defaults to true, while isCounting starts out false.
     */
    private boolean needStartCounting = true;

    // 第一次setTime
    private boolean isFirst = true;

    public int getFirst() {
        return first;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getMinTime() {
        return minTime;
    }

    public int getTime() {
        return time;
    }

    public boolean isCounting() {
        return isCounting;
    }

    public boolean isNeedStartCounting() {
        return needStartCounting;
    }

    public void setIsCounting(boolean value) {
        isCounting = value;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setNeedStartCounting(boolean needStartCounting) {
        this.needStartCounting = needStartCounting;
    }

    public void setTime(int time) {
        this.time = time;
        if (isFirst) {
            first = time;
            isFirst = false;
        }
    }
}
