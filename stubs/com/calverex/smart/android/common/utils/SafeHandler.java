// Stand-in for the IoT SDK's SafeHandler: a Handler whose message handling can't crash the
// looper; built on a looper, or around another handler whose messages it hands on.
package com.calverex.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class SafeHandler extends Handler {
    private final Handler target;

    public SafeHandler() {
        this(Looper.getMainLooper());
    }

    public SafeHandler(Looper looper) {
        super(looper);
        target = null;
    }

    public SafeHandler(Looper looper, Callback callback) {
        super(looper, callback);
        target = null;
    }

    public SafeHandler(Handler target) {
        super(target.getLooper());
        this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            if (target != null) {
                target.handleMessage(msg);
            } else {
                super.dispatchMessage(msg);
            }
        } catch (RuntimeException e) {
            Log.e("SafeHandler", "message " + msg.what + " failed", e);
        }
    }

    /** Drops every message and callback still waiting. */
    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}
