// Stand-in for the YUV monitor's MonitorConfig: whether the picture zooms and takes a double tap,
// and the bounds of its scale.
package com.calverex.smart.ipc.yuv.monitor.api;

public class MonitorConfig {
    private float maxScaleFactor = 4f;
    private float minScaleFactor = 1f;
    private boolean scalable;
    private boolean supportDoubleClick;

    public float getMaxScaleFactor() {
        return maxScaleFactor;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public boolean isScalable() {
        return scalable;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    public boolean isSupportDoubleClick() {
        return supportDoubleClick;
    }

    public void setSupportDoubleClick(boolean supportDoubleClick) {
        this.supportDoubleClick = supportDoubleClick;
    }
}
