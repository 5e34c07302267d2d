// Stand-in for the SDK's handler that drops what a message throws instead of crashing the app.
package com.calverex.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {
    public SafeHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            L.e("SafeHandler", "dispatchMessage: " + e);
        }
    }

    public void destroy() {
        removeCallbacksAndMessages(null);
    }
}
