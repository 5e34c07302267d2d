// Stand-in for the IoT SDK's TimeoutTimer: calls its listener once when the time runs out, unless cancelled.
package com.calverex.sdk.matterlib;

import android.os.Handler;
import android.os.Looper;

public class TimeoutTimer {
    public interface TimeoutListener {
        void onTimeout();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::fire;
    private TimeoutListener listener;

    public void setTimeout(long timeoutMs) {
        handler.removeCallbacks(fire);
        handler.postDelayed(fire, timeoutMs);
    }

    public void setOnTimeout(TimeoutListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        handler.removeCallbacks(fire);
        listener = null;
    }

    private void fire() {
        TimeoutListener current = listener;
        listener = null;
        if (current != null) {
            current.onTimeout();
        }
    }
}
