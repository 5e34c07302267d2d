/*
 * Builds a ColorDrawable from one stored color, which is transparent unless color() is called.
 */
package com.calverex.smart.drawable.builder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

class ColorDrawableBuilder {
    fun build(): ColorDrawable {
        return ColorDrawable(color)
    }

    private var color: Int = Color.TRANSPARENT

    fun color(color: Int): ColorDrawableBuilder {
        this.color = color
        return this
    }
}
