/*
 * Forwards each log level to android.util.Log only while logEnabled is true; since a boolean field
 * starts false, nothing is written until setLogEnabled(true) runs.
 */
package com.calverex.smart.p2p;

import android.annotation.SuppressLint;
import android.util.Log;

import com.calverex.smart.p2p.toolkit.api.ILog;

@SuppressLint("all")
public class SwitchableLog implements ILog {

    /**
     * Public, so it can be set directly as well as through setLogEnabled; it is read on every
     * call, so a change applies from the next line on.
     */
    public boolean logEnabled;

    @Override
    public void d(String s, String s1) {
        if (!logEnabled) {
            return;
        }
        Log.d(s, s1);
    }

    @Override
    public void e(String s, String s1) {
        if (!logEnabled) {
            return;
        }
        Log.e(s, s1);
    }

    @Override
    public void i(String s, String s1) {
        if (!logEnabled) {
            return;
        }
        Log.i(s, s1);
    }

    @Override
    public void setLogEnabled(boolean b) {
        logEnabled = b;
    }

    @Override
    public void v(String s, String s1) {
        if (!logEnabled) {
            return;
        }
        Log.v(s, s1);
    }

    @Override
    public void w(String s, String s1) {
        if (!logEnabled) {
            return;
        }
        Log.w(s, s1);
    }

    /**
     * The throwable overload obeys the same switch, so stack traces are dropped too while logging
     * is off.
     */
    @Override
    public void e(String s, String s1, Throwable throwable) {
        if (!logEnabled) {
            return;
        }
        Log.e(s, s1, throwable);
    }
}
