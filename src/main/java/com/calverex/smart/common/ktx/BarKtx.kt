/*
 * Makes the window draw its own system bar backgrounds, lays content clear of the system bars and
 * paints the status bar in the given color.
 */
package com.calverex.smart.common.ktx

import android.app.Activity
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    WindowCompat.setDecorFitsSystemWindows(window, true)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}
