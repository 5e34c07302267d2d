package com.solleza.hw.core.utils

import android.content.res.Resources

/**
 * Uses the system density: e.g. 10dp at 2.75 gives 27.5 + 0.5, so 28.
 */
object DpUtils {
    /** dp to px of the screen density, rounded to the nearest pixel. */
    @JvmStatic
    fun dip2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
