/*
 * Adapts the ILogger interface onto the L logging utility, forwarding each level call with the
 * same tag and message. The throwable overloads append a newline and the full stack trace text
 * from Log.getStackTraceString to the message, so the trace goes out as one entry.
 */
package com.calverex.smart.initializer;

import android.util.Log;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.logger.ILogger;

@Deprecated
public class SmartLogger implements ILogger {
    public SmartLogger() {
    }

    public void d(String tag, String message) {
        L.d(tag, message);
    }

    public void e(String tag, String message) {
        L.e(tag, message);
    }

    public void i(String tag, String message) {
        L.i(tag, message);
    }

    public void v(String tag, String message) {
        L.v(tag, message);
    }

    public void w(String tag, String message) {
        L.d(tag, message);
    }

    public void e(String tag, String message, Throwable throwable) {
        L.e(tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public void w(String tag, String message, Throwable throwable) {
        L.w(tag, message + '\n' + Log.getStackTraceString(throwable));
    }
}
