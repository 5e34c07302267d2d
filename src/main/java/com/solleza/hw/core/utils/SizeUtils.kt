package com.solleza.hw.core.utils

import android.content.res.Resources
import kotlin.LazyThreadSafetyMode

class SizeUtils private constructor() {
    companion object {
        @get:JvmName("instance")
        val instance: SizeUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SizeUtils()
        }
        fun getInstance(): SizeUtils = instance
    }
    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        val px =(dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        return px
    }

    fun px2dp(px: Float): Int{
        val dp = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        return dp
    }

    fun px2sp(px: Float): Int{
        // Uses scaledDensity so the user's font scale is included; the same rounding holds for
        // positive values.
        val sp = (px / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
        return sp
    }

    fun sp2px(sp: Float): Int{
        val px = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
        return px
    }
}
