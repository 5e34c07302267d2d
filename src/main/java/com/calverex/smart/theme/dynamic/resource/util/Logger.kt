/*
 * Writes info-level messages under one fixed tag, but only after setEnable(true) is called,
 * because logging starts disabled.
 */
package com.calverex.smart.theme.dynamic.resource.util

import android.util.Log

object Logger {
    private var enable: Boolean = false
    private val TAG: String = "Theme-Log"

    fun log(msg: String) {
        if (!enable) {
            return
        }
        Log.i(TAG, msg);
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable;
    }
}
