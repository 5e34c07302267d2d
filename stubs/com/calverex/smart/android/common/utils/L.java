// Stand-in for the SDK's L log helper: writes to android.util.Log and hands each line to the
// interception set with ThingHomeSdk.setLogInterception.
package com.calverex.smart.android.common.utils;

import android.util.Log;

public class L {
    private static volatile ILogInterception interception;
    private static volatile int interceptionLevel = Log.VERBOSE;

    public static void setLogInterception(int level, ILogInterception logInterception) {
        interceptionLevel = level;
        interception = logInterception;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        intercept(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        intercept(Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        intercept(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        intercept(Log.ERROR, tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
        intercept(Log.VERBOSE, tag, msg);
    }

    private static void intercept(int priority, String tag, String msg) {
        ILogInterception target = interception;
        if (target != null && priority >= interceptionLevel) {
            target.log(priority, tag, msg);
        }
    }

    /** A line for the local log only. */
    public static void logInLocal(String tag, String msg) {
        Log.i(tag, msg);
        intercept(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
        intercept(Log.ERROR, tag, msg);
    }

    /** Whether debug lines are written: L writes every line. */
    public static boolean getLogStatus() {
        return true;
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
        intercept(Log.WARN, tag, msg);
    }

    /** The SDK's log switch: L writes every line whatever it is set to (see getLogStatus). */
    public static void setLogSwitcher(boolean on) {
    }

    /** An event for the cloud's log: written to the local log (the stand-in cloud keeps no logs). */
    public static void logServer(String event, String content) {
        Log.i("logServer", event + ": " + content);
        intercept(Log.INFO, event, content);
    }

    public static void i(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }
}
