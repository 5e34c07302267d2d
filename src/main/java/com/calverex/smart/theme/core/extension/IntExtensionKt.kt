/*
 * Extensions on ARGB color ints that derive alpha, blended, disabled, grey and pressed variants
 * through ColorUtil. Java sees them as statics of IntExtensionKt.
 */
@file:JvmName("IntExtensionKt")

package com.calverex.smart.theme.core.extension

import androidx.annotation.FloatRange
import com.calverex.smart.theme.config.util.ColorUtil

fun Int.asColorWithAlpha(@FloatRange(from = .0,to = 1.0) alpha: Float): Int {
    return ColorUtil.colorWithAlpha(this, alpha)
}

fun Int.blendColor(color: Int): Int {
    return ColorUtil.blendARGB(color, this)
}

fun Int.disableColor(): Int {
    // Keeps 20% of the current alpha. For example, opaque alpha 255 gives 255/255*0.2 = 0.2.
    return asColorWithAlpha((ColorUtil.alpha(this).div(255f)).times(0.2f))
}

fun Int.greyColor(): Int {
    // Only lightness matters here: light colors give 5% black, dark ones 10% white.
    return if (this.isLightColor()) {
        ColorUtil.argb(0.05f, 0f, 0f, 0f)
    } else {
        ColorUtil.argb(0.1f, 1f, 1f, 1f)
    }
}

fun Int.isDarkColor(): Boolean {
    return ColorUtil.isDarkColor(this)
}

fun Int.isLightColor(): Boolean {
    return ColorUtil.isLightColor(this)
}

fun Int.pressedColor(): Int {
    val maskColor = if (ColorUtil.isLightColor(this)) {
        ColorUtil.argb(0.1f, 0f, 0f, 0f)
    } else {
        ColorUtil.argb(0.1f, 1f, 1f, 1f)
    }
    return ColorUtil.blendARGB(maskColor, this)
}
