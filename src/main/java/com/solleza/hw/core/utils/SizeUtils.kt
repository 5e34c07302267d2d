/*
 * Converts between dp, sp and pixels using the system display metrics rather than those of any
 * Context. Each result adds 0.5 before truncating, so it rounds: at density 2.75, 10 dp gives 27.5
 * + 0.5, which is 28 px.
 */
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
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun px2dp(px: Float): Int{
        return (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    fun px2sp(px: Float): Int{
        return (px / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }

    fun sp2px(sp: Float): Int{
        return (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    }
}
