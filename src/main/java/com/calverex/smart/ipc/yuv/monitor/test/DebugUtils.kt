/*
 * Holds a single compile-time debug flag, which is set to false.
 */
package com.calverex.smart.ipc.yuv.monitor.test

object DebugUtils {

    const val isDebug = false
}
