/*
 * Appends an int to the caller's StringBuilder, which keeps the change, and passes the builder's
 * whole text with the tag to L.i.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.utils.chaos.L;

/**
 * @description: StringBuilder Log
 */
public final class StringLogger {

    public static void appendAndLog(StringBuilder appendable, int data, String tag){
        appendable.append(data);
        L.i(tag,appendable.toString());
    }
}
