/*
 * Converts between packed 32-bit ARGB color ints, hex strings, 0..1 float channels and HSB, blends
 * two colors, and classifies a color as light or dark. The channel getters red, green, blue and
 * alpha unpack an int and feed valueOf, colorWithAlpha, blendARGB and isLightColor, while argb
 * packs float channels back into an int. The object holds no state, so calls may come in any
 * order.
 */
package com.calverex.smart.theme.config.util

import androidx.annotation.ColorInt
import kotlin.math.floor

object ColorUtil {

    fun red(@ColorInt color: Int): Int {
        // Shifting moves the red byte to the bottom, and the 0xFF mask drops the alpha bits and
        // any sign extension; e.g. 0xFF336699 gives 0x33 = 51.
        return color shr 16 and 0xFF
    }

    fun green(@ColorInt color: Int): Int {
        return color shr 8 and 0xFF
    }

    /**
     * Scales by 256, floors, then clamps to 0..255, so 1.0 gives 256 and then 255, and 0.5 gives
     * 128.
     */
    fun floatToInt(channel: Float): Int {
        return 0.coerceAtLeast(255.0.coerceAtMost(floor(channel * 256.0)).toInt())
    }

    fun floatToString(channel: Float): String {
        return formatChannelDigit(floatToInt(channel))
    }

    fun formatChannelDigit(channel: Int): String {
        val toString = channel.toString(16)
        // Pads a single hex digit with a zero and keeps only the first two characters otherwise;
        // e.g. 10 gives "0a" and 255 gives "ff".
        return if (toString.length > 1) toString.substring(0, 2) else "0$toString"
    }

    /**
     * 颜色是否是浅色
     *
     * @param colorRGB 颜色
     */
    fun isLightColor(@ColorInt colorRGB: Int): Boolean {
        val hsv =  RGBtoHSB(
            red(colorRGB),
            green(colorRGB),
            blue(colorRGB)
        )
        if (hsv != null && hsv.size == 3) {
            // Hue becomes whole degrees 0..359, and saturation and value become whole percentages
            // 0..100.
            val hsvH = (hsv[0] * 360).toInt()
            val hsvS = (hsv[1] * 100).toInt()
            val v = (hsv[2] * 100).toInt()
            // Grey counts as light at 50% value or more; hues 40..194 need a steeper value
            // threshold; other hues need saturation of at most 50. Example: yellow (255,255,0)
            // gives H=60, S=100, V=100 against a threshold of 99.995, so it is light; blue
            // (0,0,255) has S=100 above 50, so it is dark.
            val isLightColor =
                (hsvS == 0 && v >= 50) || (
                        (40 <= hsvH && hsvH <= 194) &&
                                v >= 50 + (hsvS - 1) * 0.505
                        ) || (
                        !(40 <= hsvH && hsvH <= 194)
                                && v >= 50 + (hsvS - 1) * 0.204
                                && hsvS <= 50
                        )

            return isLightColor

        }
        return false
    }

    /**
     * 是深色吗
     *
     * @param colorRGB
     */
    fun isDarkColor(@ColorInt colorRGB: Int): Boolean {
        return !isLightColor(colorRGB)
    }


    fun parseColor(colorString: String): Int {
        // Accepts only "#RRGGBB" or "#AARRGGBB". An empty string fails on the index, and non-hex
        // digits fail in toLong.
        if (colorString[0] == '#') {
            // Use a long to avoid rollovers on #ffXXXXXX
            var color = colorString.substring(1).toLong(16)
            if (colorString.length == 7) {
                // Set the alpha value
                color = color or 0xff000000L
            } else require(colorString.length == 9) { "Unknown color" }
            return color.toInt()
        }
        throw IllegalArgumentException("Unknown color")
    }


    fun appendAlphaChannel(colorRGB: String, alphaHex: String): String {
        // Only 7- or 9-character strings pass. alphaHex is added only to the 7-character form, and
        // a 9-character color keeps its own alpha.
        require(!(colorRGB.length != 7 && colorRGB.length != 9)) { "Unknown color" }

        return buildString {
            append('#')
            append(if (colorRGB.length == 7) alphaHex else "")
            append(colorRGB.replace("#", ""))
        }
    }

    fun colorWithAlpha(@ColorInt color: Int, alpha: Float): Int {
        // Keeps the RGB channels and replaces alpha with the given 0..1 fraction, which argb
        // rounds to 0..255.
        return argb(alpha, red(color) / 255.0f, green(color) / 255.0f, blue(color) / 255.0f)
    }


    fun getWhiteWithAlphaRGBA(alpha: Float): String {
        // Alpha stays a 0..1 fraction here, as CSS rgba() expects, rather than a 0..255 byte.
        if (alpha < 0.0f || alpha > 1.0f) {
            throw IllegalArgumentException("Alpha must be between 0.0 and 1.0");
        }

        // 生成RGBA格式的字符串
        return "rgba(255,255,255,$alpha)";
    }

    fun getBlackWithAlphaRGBA(alpha: Float): String {
        if (alpha < 0.0f || alpha > 1.0f) {
            throw IllegalArgumentException("Alpha must be between 0.0 and 1.0");
        }

        return "rgba(0,0,0,$alpha)";
    }

    fun valueOf(color: Int): String {
        val alpha = formatChannelDigit(alpha(color))
        val red = formatChannelDigit(red(color))
        val green = formatChannelDigit(green(color))
        val blue = formatChannelDigit(blue(color))

        // Produces lowercase "#AARRGGBB"; e.g. 0xFF00FF00 gives "#ff00ff00".
        return "#$alpha$red$green$blue"
    }

    fun blendARGB(@ColorInt color1: Int, @ColorInt color2: Int): Int {
        val alpha1 = alpha(color1) / 255.0f
        val red1 = red(color1) / 255.0f
        val green1 = green(color1) / 255.0f
        val blue1 = blue(color1) / 255.0f
        val alpha2 = alpha(color2) / 255.0f
        val red2 = red(color2) / 255.0f
        val green2 = green(color2) / 255.0f
        val blue2 = blue(color2) / 255.0f
        // Composites color1 over color2 with source-over. Example: white at alpha 0.5 over opaque
        // black gives alphaResult 1 and red (1*0.5 + 0)/1 = 0.5, which argb packs as 128.
        val alphaResult = 1.0f - (1.0f - alpha2) * (1.0f - alpha1)
        val redResult = (red1 * alpha1 + red2 * (1.0f - alpha1) * alpha2) / alphaResult
        val greenResult = (green1 * alpha1 + green2 * (1.0f - alpha1) * alpha2) / alphaResult
        val blueResult = (alpha1 * blue1 + (1.0f - alpha1) * blue2 * alpha2) / alphaResult
        return argb(alphaResult, redResult, greenResult, blueResult)
    }

    /**
     * Takes channels in 0..255 and returns hue as a fraction of the circle, saturation as
     * (max-min)/max, and brightness as max/255. It fills hsbvals when one is passed and otherwise
     * allocates a new 3-element array.
     */
    fun RGBtoHSB(r: Int, g: Int, b: Int, hsbvals: FloatArray? = null): FloatArray? {
        var hue: Float
        val saturation: Float
        val brightness: Float
        val hsbvals =hsbvals?: FloatArray(3)
        var value = r.coerceAtLeast(g).coerceAtLeast(b)
        val cmin = r.coerceAtMost(g).coerceAtMost(b)
        saturation = if (value != 0) ((value - cmin).toFloat() / value.toFloat()) else 0f
        if (saturation == 0f) hue = 0f else {
            val cDelta = (value - cmin).toFloat()
            val cR = (value - r) / cDelta
            val cG = (value - g) / cDelta
            val cB = (value - b) / cDelta

            // The largest channel picks the hue sector: red centres on 0, green on 2/6 and blue on
            // 4/6. The differences of the other two channels offset the hue within that sector.
            hue = (if (r == value) {
                cB - cG
            } else if (g == value) {
                2f + cR - cB
            } else {
                4f + cG - cR
            }) / 6.0f
            // A red-max color leaning toward magenta gives a negative hue, and adding 1 wraps it
            // into 0..1.
            if (hue < 0) hue += 1f
        }
        brightness = value / 255.0f
        hsbvals[0] = hue
        hsbvals[1] = saturation
        hsbvals[2] = brightness
        return hsbvals
    }

    fun argb(alpha: Float, red: Float, green: Float, blue: Float): Int {
        // Adding 0.5 before truncating rounds each 0..1 channel to the nearest byte; e.g. 0.5
        // gives 128.
        return (alpha * 255.0f + 0.5f).toInt() shl 24 or ((red * 255.0f + 0.5f).toInt() shl 16) or
                ((green * 255.0f + 0.5f).toInt() shl 8) or (blue * 255.0f + 0.5f).toInt()
    }

    fun blue(@ColorInt color: Int): Int {
        return color and 0xff
    }

    fun alpha(@ColorInt color: Int): Int {
        // An unsigned shift keeps alpha in 0..255 even when the top bit is set, where shr would
        // give a negative value.
        return color ushr 24
    }
}
