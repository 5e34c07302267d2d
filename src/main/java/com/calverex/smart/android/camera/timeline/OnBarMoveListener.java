/*
 * Callback for bar drags: a touch-down notice, then start, end and current times while moving and
 * when done.
 */
package com.calverex.smart.android.camera.timeline;

public interface OnBarMoveListener {
    void onBarActionDown();

    void onBarMove(long startTime, long endTime, long currentTime);

    void onBarMoveFinish(long startTime, long endTime, long currentTime);
}
