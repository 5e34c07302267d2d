// Stand-in for the SDK's common-components helper: the screen width in dp.
package com.calverex.smart.uicommoncomponents

import android.content.Context

object UiCommonViewUtils {
    fun getWidthDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
