/*
 * Static logging front end: each call builds a message and passes it to the ILog from
 * ThingIPCBase.getBuilderInstance() at debug or info level. The builder is looked up on every
 * call, so a changed log or flag applies at once.
 */
package com.calverex.smart.camera.base.log;

import android.text.TextUtils;
import android.util.Log;

import com.calverex.smart.camera.base.ThingIPCBase;
import com.calverex.smart.camera.base.api.ILog;

public class ThingCameraL {
    private static final String TAG = "ThingCamera";

    private static final String TAG_AUTO = "[auto]";

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, TAG + ":" + msg);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, TAG + ":" + msg);
    }

    /**
     * Example: func open, step connect, error timeout and other {id1} give
     * [auto]ThingCamera_open:connect_timeout:id1. The error is appended only when the step is
     * non-empty, while each extra is always added after a colon.
     */
    private static void log(int level, String tag, String func, String funcStep, String error, String... other) {
        StringBuilder sb = new StringBuilder();
        sb.append(TAG_AUTO);
        sb.append(TAG);
        sb.append("_");
        sb.append(func);
        if (!TextUtils.isEmpty(funcStep)) {
            sb.append(":");
            sb.append(funcStep);
            if (!TextUtils.isEmpty(error)) {
                sb.append("_");
                sb.append(error);
            }
        }
        for (String str : other) {
            sb.append(":");
            sb.append(str);
        }
        log(level, tag, sb.toString());
    }

    public static void i(String tag, String func, String funcStep, String error, String... other) {
        log(Log.INFO, tag, func, funcStep, error, other);
    }

    /**
     * Returns before getLog is reached when the builder flag is off. A level other than DEBUG,
     * INFO or ERROR matches no case and logs nothing.
     */
    private static void log(int level, String tag, String msg) {
        if (!ThingIPCBase.getBuilderInstance().isLogEnable()) {
            return;
        }
        ILog log = ThingIPCBase.getBuilderInstance().getLog();
        switch (level) {
            case Log.DEBUG:
                log.d(tag, msg);
                break;
            case Log.INFO:
                log.i(tag, msg);
                break;
            case Log.ERROR:
                log.e(tag, msg);
                break;
        }
    }
}
