/*
 * Default ILogger that writes to Android's Log. d, i and v print only while
 * SmartInitializer.isDebug is true. Both e methods and both w methods print regardless of that
 * flag: the two-argument forms go through Log.d, and the throwable forms go through Log.e and
 * Log.w.
 */
package com.calverex.smart.api.logger;

import android.annotation.SuppressLint;
import android.util.Log;

import com.calverex.smart.api.SmartInitializer;

@SuppressLint("ThingLogUse")
public class DefaultLogger implements ILogger {

    @Override
    public void d(String tag, String msg) {
        if (SmartInitializer.isDebug) {
            Log.d(tag, msg);
        }
    }

    @Override
    public void e(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    @Override
    public void i(String tag, String msg) {
        if (SmartInitializer.isDebug) {
            Log.i(tag, msg);
        }
    }

    @Override
    public void v(String tag, String msg) {
        if (SmartInitializer.isDebug) {
            Log.v(tag, msg);
        }
    }

    @Override
    public void w(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void w(String tag, String msg, Throwable throwable) {
        Log.w(tag, msg, throwable);
    }
}
