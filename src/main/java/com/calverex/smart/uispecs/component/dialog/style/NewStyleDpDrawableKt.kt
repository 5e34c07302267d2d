/*
 * Converts a dp count to pixels using the application's display density, rounded to nearest.
 */
package com.calverex.smart.uispecs.component.dialog.style

import com.calverex.smart.api.MicroContext

/**
 * dp2px
 */
fun Int.dp(): Int {
    // Adding 0.5 before truncating rounds the result, e.g. 16 at density 2.75 gives 44.5, which
    // becomes 44.
    return if (this == 0) {
        0
    } else {
        (MicroContext.getApplication().resources.displayMetrics.density * this + 0.5f).toInt()
    }
}
