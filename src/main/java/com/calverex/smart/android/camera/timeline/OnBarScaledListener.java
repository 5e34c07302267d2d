/*
 * Callback for bar scaling: start, end and current times during and after scaling, plus an integer
 * mode.
 */
package com.calverex.smart.android.camera.timeline;

public interface OnBarScaledListener {
    void onBarScaleFinish(long startTime, long endTime, long currentTime);

    void onBarScaled(long startTime, long endTime, long currentTime);

    void onOnBarScaledMode(int mode);
}
