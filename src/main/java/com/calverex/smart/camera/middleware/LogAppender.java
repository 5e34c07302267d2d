/*
 * Appends name, context and the integer to the caller's builder, then logs the builder's whole
 * content.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

public final class LogAppender {
    public static void appendAndLog(final StringBuilder sb, final String name, final String context, final int i, final String tag) {
        sb.append(name).append(context).append(i);
        L.i(tag, sb.toString());
    }
}
