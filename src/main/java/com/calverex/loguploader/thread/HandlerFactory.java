/*
 * Lets callers choose which Handler wraps a new thread's Looper.
 */
package com.calverex.loguploader.thread;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {
    Handler create(Looper looper);
}
