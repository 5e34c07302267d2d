/*
 * Acts as a timeout for a log upload task, counting down in one-second steps and sharing state
 * with its UploadLogController. Each tick sets the controller's isUploading flag to false. On
 * finish it sets the flag to true, cancels and clears the controller's current timer, and reports
 * a failed result for taskId to the listener.
 */
package com.calverex.smart.camera.middleware;

import android.os.CountDownTimer;

import com.calverex.smart.android.camera.sdk.callback.CameraUploadLogListener;
import com.calverex.smart.android.common.utils.L;

public final class UploadLogTimer extends CountDownTimer {
    public final UploadLogController controller;
    public final String taskId;

    public UploadLogTimer(UploadLogController uploadLogController, long millisInFuture, String taskId) {
        // Ticks every 1000 ms, so a 5000 ms timeout gives about five onTick calls before onFinish.
        super(millisInFuture, 1000L);
        this.controller = uploadLogController;
        this.taskId = taskId;
    }

    @Override
    public final void onFinish() {
        L.i("CameraUploadLog", "deliverUploadLogCmd,timeout");
        UploadLogController controller = this.controller;
        controller.isUploading = true;
        String str = this.taskId;
        CountDownTimer countDownTimer = controller.timer;
        // The controller's timer may already have been cleared, so it is only cancelled when one
        // is still stored.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            controller.timer = null;
        }
        CameraUploadLogListener listener = controller.uploadLogListener;
        if (listener != null) {
            // Nothing is reported when no listener is set.
            listener.onCameraUploadLogResult(str, false, null);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.controller.isUploading = false;
    }
}
