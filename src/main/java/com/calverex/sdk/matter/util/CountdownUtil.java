/*
 * Runs a single shared countdown. startCountdown arms a Timer task and a one-count latch; if the
 * task fires before stopCountdown, it counts the latch down and posts the listener's onTimeout to
 * the main thread. A latch count of 0 means ended, so isTimeout is true after a stop as well as
 * after expiry. isTimeout and stopCountdown need startCountdown to have run first. startCountdown
 * clears the listener, so setCountdownListener has to be called after it.
 */
package com.calverex.sdk.matter.util;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.MainThreadPoster;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public enum CountdownUtil {
    INSTANCE;

    /**
     * Used whenever the requested delay is 0 or negative.
     */
    private static final long DEFAULT_TIMEOUT = 10 * 1000L;

    public interface OnCountdownListener {
        void onTimeout();
    }

    private CountDownLatch countDownLatch;

    private Timer mTimer;

    private OnCountdownListener mCountdownListener;

    /**
     * Also drops the listener, so a timeout that is still pending notifies nobody.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mCountdownListener != null) {
            mCountdownListener = null;
        }
    }

    private Timer getTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        return mTimer;
    }

    private void startTimeoutTimer(TimerTask task, long delay) {
        getTimer().schedule(task, delay > 0 ? delay : DEFAULT_TIMEOUT);
    }

    public boolean isTimeout() {
        return countDownLatch.getCount() < 1;
    }

    public void setCountdownListener(OnCountdownListener listener) {
        this.mCountdownListener = listener;
    }

    public void startCountdown(long timeout) {
        if (countDownLatch != null) {
            // Ends any previous countdown, so its pending task sees count 0.
            countDownLatch.countDown();
        }
        // 180 视为秒，换算为毫秒
        if (timeout == 3 * 60) {
            timeout = 3 * 60 * 1000L;
        }
        countDownLatch = new CountDownLatch(1);
        // Cancels the old timer and clears any listener already set.
        cancelTimer();
        startTimeoutTimer(new TimerTask() {
            @Override
            public void run() {
                L.i("CountdownUtil", " timeout");
                // Count 0 means stopCountdown already ran, so the task only tears down the timer.
                if (countDownLatch.getCount() < 1) {
                    L.i("thing_matter_pair ", "countDownLatch "+ countDownLatch.getCount());
                    cancelTimer();
                } else {
                    countDownLatch.countDown();
                    // The listener and latch are captured before posting, so the main-thread
                    // callback uses the ones current at expiry.
                    final OnCountdownListener listener = mCountdownListener;
                    final CountDownLatch latch = countDownLatch;
                    if (listener != null) {
                        MainThreadPoster.INSTANCE.post(new Runnable() {
                            @Override
                            public void run() {
                                L.i("thing_matter_pair ", "CountdownUtil timeout ");
                                listener.onTimeout();
                                // Clears the listener only when no newer countdown has started in
                                // the meantime, so a listener set for a newer countdown is kept.
                                if (countDownLatch == latch) {
                                    mCountdownListener = null;
                                }
                            }
                        });
                    }
                }
            }
        }, timeout);
    }

    public void stopCountdown() {
        // A countdown that already expired or was stopped is left alone.
        if (isTimeout()) {
            return;
        }
        countDownLatch.countDown();
        cancelTimer();
        if (mCountdownListener != null) {
            mCountdownListener = null;
        }
    }

}
