/*
 * Appends the name and action to the given builder, which keeps that text, and logs the result
 * under the tag.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

public final class DpLogHelper {

    public static void appendLog(StringBuilder message, String name, String action, String tag) {
        message.append(name);
        message.append(action);
        L.i(tag, message.toString());
    }
}
