/*
 * Logs the prefix followed by the index at info level, e.g. "retry " and 2 give "retry 2".
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

public final class LogHelper {
    public static void logWithIndex(String prefix, int index, String tag) {
        L.i(tag, new StringBuilder(prefix).append(index).toString());
    }
}
