/*
 * Writes error-level logs under one fixed tag while isOn is true, optionally adding a stack trace
 * of the caller.
 */
package com.solleza.hw.core.utils

import android.util.Log

object LogUtils {
    private val tag = "android-solleza"
    private val isOn = true

    fun e(str: String,speed:Boolean = false) {
        if (isOn){
            if (!speed){
                Log.e(tag, str)
            }else {
                // The empty Throwable captures the current call stack, which Log.e prints after
                // the message.
                Log.e(tag, str, Throwable(""))
            }
        }
    }

    /** Error line with the caller's stack trace attached. */
    fun error(str: String) {
        e(str, true)
    }
}
