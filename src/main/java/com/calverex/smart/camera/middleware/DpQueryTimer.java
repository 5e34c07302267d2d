/*
 * Runs a one-shot timeout for a TimeoutTask that ticks every second. When time runs out, it marks
 * the task finished and calls the task's failure handler with its tag, "-1402" and "time out". It
 * then logs the failure, cancels and clears the task's timer, and sets finished back to false.
 */
package com.calverex.smart.camera.middleware;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DpQueryTimer extends CountDownTimer {
    public final TimeoutTask timeoutTask;

    public DpQueryTimer(TimeoutTask task, long millisInFuture) {
        // The second argument is the tick interval in milliseconds, and millisInFuture is the
        // whole timeout.
        super(millisInFuture, 1000L);
        this.timeoutTask = task;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        TimeoutTask timeoutTask = this.timeoutTask;
        timeoutTask.finished = true;
        Function3<String, String, String, Unit> function3 = timeoutTask.failureHandler;
        if (function3 != null) {
            function3.invoke(timeoutTask.tag, "-1402", "time out");
        }
        DpLogHelper.appendLog(new StringBuilder(), timeoutTask.tag, " onQueryDpFailed", "DpQueryManager");
        CountDownTimer timer = timeoutTask.timerThread;
        if (timer != null) {
            timer.cancel();
        }
        timeoutTask.timerThread = null;
        timeoutTask.finished = false;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        timeoutTask.finished = false;
    }
}
