// Stand-in for the SDK's common-components helper: dp to pixels.
package com.calverex.smart.uicommoncomponents

import android.content.Context

object Density {
    fun dp2px(dp: Float, context: Context): Float = dp * context.resources.displayMetrics.density
}
