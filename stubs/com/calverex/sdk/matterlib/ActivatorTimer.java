// Stand-in for the IoT SDK's ActivatorTimer: waits for the cloud to report the device activated with a token,
// until the time runs out. The stand-in cloud reports no Matter device, so the wait ends in time-out.
package com.calverex.sdk.matterlib;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.sdk.api.IThingDevActivatorListener;

public class ActivatorTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String token;
    private final long timeoutMs;
    private IThingDevActivatorListener listener;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            IThingDevActivatorListener current = listener;
            if (current != null) {
                current.onError("3008", "Activator out of time: " + token);
            }
        }
    };

    public ActivatorTimer(String token, long timeoutMs, IThingDevActivatorListener listener) {
        this.token = token;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    public void start() {
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, timeoutMs);
    }

    public void stop() {
        handler.removeCallbacks(timeout);
    }

    public void onDestroy() {
        stop();
        listener = null;
    }
}
