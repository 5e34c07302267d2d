/*
 * Single callback that reports a start and end time pair while dragging.
 */
package com.calverex.smart.android.camera.timeline;

public interface OnSelectedTimeListener {
    void onDragging(long startTime, long endTime);
}
