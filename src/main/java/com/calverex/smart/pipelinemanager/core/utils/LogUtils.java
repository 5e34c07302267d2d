/*
 * Prefixes messages with a fixed tag and forwards them to LogUtil at debug or error level, or
 * throws them as an unchecked exception.
 */
package com.calverex.smart.pipelinemanager.core.utils;

import com.calverex.smart.api.logger.LogUtil;

public class LogUtils {

    private static final String TAG = "PipelineManager";

    public LogUtils() {
    }

    public static void d(String msg) {
        LogUtil.d(TAG, String.format("%s :>>> %s", TAG, msg));
    }

    public static void e(String msg) {
        LogUtil.e(TAG, String.format("%s ERROR :>>> %s", TAG, msg));
    }

    /**
     * Does not log; it throws a RuntimeException carrying the formatted message.
     */
    public static void throwE(String msg) {
        throw new RuntimeException(String.format("%s ERROR :>>> %s", TAG, msg));
    }

}
