// Stand-in for the SDK's dimension extension: dp to whole pixels for a context.
package com.calverex.smart

import android.content.Context

fun Context.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
