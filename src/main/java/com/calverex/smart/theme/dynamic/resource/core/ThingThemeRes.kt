/*
 * Looks up dynamic values for Android resource ids. Each public getter first resolves the id
 * through OptToolBox.optTypedValue on the application context. It then takes one of three routes:
 * it asks a swap service held by OptToolBox, it decodes a rule encoded in the resolved entry name,
 * or it parses the resource XML with XmlParser and passes the Element tree to ColorAssembler or
 * DrawableAssembler. A null result means no dynamic value was found, and a
 * Resources.NotFoundException is logged and also ends in null. DynamicConfig turns the name rules
 * into ThingTheme palette colors and ThemeConfig dimensions.
 */
package com.calverex.smart.theme.dynamic.resource.core

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.calverex.smart.api.MicroContext
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.core.color.ColorTextBlender
import com.calverex.smart.theme.core.extension.asColorWithAlpha
import com.calverex.smart.theme.dynamic.resource.util.Logger

/**
 * Holds no mutable state; each getter fetches the application from MicroContext on every call
 * instead of taking a Context.
 */
object ThingThemeRes {

    /**
     * Returns a value only when the resolved id has a nonzero resourceId and dynamicBoolService
     * reports that it needs swapping; a missing service counts as no swap, so the result is null.
     */
    fun getBoolean(id: Int): Boolean? {
        val context = MicroContext.getApplication()
        try {
            val optTypedValue = OptToolBox.optTypedValue(id, context, null)
            // A resourceId of 0 is not a valid resource, so there is nothing to inspect and the
            // method falls through to null.
            if (optTypedValue.resourceId != 0) {
                val isNeedSwap = OptToolBox.dynamicBoolService?.isNeedSwap(optTypedValue.resourceId) ?: false
                if (isNeedSwap) {
                    return OptToolBox.dynamicBoolService?.swapRes2Boolean(optTypedValue.resourceId)
                }
            }
        } catch (e: Resources.NotFoundException) {
            Logger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /**
     * Only ids whose resolved entry name starts with colorPrefix are handled, e.g. entry
     * thing_theme_color_b1_alpha_50 gives rule b1_alpha_50 for DynamicConfig.getColor; any other
     * name returns null.
     */
    fun getColor(id: Int, theme: Resources.Theme?): Int? {
        val context = MicroContext.getApplication()
        try {
            val optTypedValue = OptToolBox.optTypedValue(id, context, theme)
            if (optTypedValue.resourceId != 0) {
                // getResourceEntryName returns the bare entry name without package or type, which
                // is the form the prefix check expects.
                val finalIdName = context.resources.getResourceEntryName(optTypedValue.resourceId)
                if (finalIdName.startsWith(colorPrefix)) {
                    return DynamicConfig.getColor(finalIdName.replace(colorPrefix, ""))
                }
            }
        } catch (e: Resources.NotFoundException) {
            Logger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /**
     * Unlike getColor, every resolved nonzero id is read as XML: it is parsed into an Element
     * tree, and ColorAssembler builds the list using the same theme.
     */
    fun getColorStateList(id: Int, theme: Resources.Theme?): ColorStateList? {
        val context = MicroContext.getApplication()
        try {
            val optTypedValue = OptToolBox.optTypedValue(id, context, theme)
            if (optTypedValue.resourceId != 0) {
                // getXml throws Resources.NotFoundException for an unknown id, and the catch below
                // turns that into null.
                val parser = context.resources.getXml(optTypedValue.resourceId)
                val result = XmlParser.parse(parser)
                return ColorAssembler.assemble(context, result, theme)
            }
        } catch (e: Resources.NotFoundException) {
            Logger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /**
     * Follows the same steps as getColor but uses dimenPrefix, e.g. thing_theme_dimen_x gives rule
     * x for DynamicConfig.getDimension; the id is resolved without a theme.
     */
    fun getDimension(id: Int): Float? {
        val context = MicroContext.getApplication()
        try {
            val optTypedValue = OptToolBox.optTypedValue(id, context, null)
            if (optTypedValue.resourceId != 0) {
                val finalIdName = context.resources.getResourceEntryName(optTypedValue.resourceId)
                if (finalIdName.startsWith(dimenPrefix)) {
                    return DynamicConfig.getDimension(finalIdName.replace(dimenPrefix, ""))
                }
            }
        } catch (e: Resources.NotFoundException) {
            Logger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /**
     * The swap service is asked first; only when it declines, or is absent, is the resource read
     * as XML and built by DrawableAssembler.
     */
    fun getDrawable(id: Int, theme: Resources.Theme?): Drawable? {
        val context = MicroContext.getApplication()
        try {
            val optTypedValue = OptToolBox.optTypedValue(id, context, theme)
            if (optTypedValue.resourceId != 0) {
                val isNeedSwap = OptToolBox.dynamicDrawableService?.isNeedSwap(optTypedValue.resourceId) ?: false
                if (isNeedSwap) {
                    return OptToolBox.dynamicDrawableService?.swapRes2Drawable(optTypedValue.resourceId)
                }
                val parser = context.resources.getXml(optTypedValue.resourceId)
                val result = XmlParser.parse(parser)
                return DrawableAssembler.assemble(context, result, theme)
            }
        } catch (e: Resources.NotFoundException) {
            Logger.log(e.localizedMessage ?: "")
        }
        return null
    }

    /**
     * Used with matches, which requires the whole segment to fit, so only a single digit
     * qualifies: "2" matches, while "25" and "n7" do not.
     */
    private val regexDigit: Regex = "[0-9]".toRegex()

    /**
     * Entry names with this prefix carry a color rule after it, and the prefix is removed before
     * decoding.
     */
    private const val colorPrefix = "thing_theme_color_"

    /**
     * Entry names with this prefix carry a dimension key after it, which ThemeConfig.getDimen
     * resolves.
     */
    private const val dimenPrefix = "thing_theme_dimen_"

    /**
     * Color rules name a ThingTheme palette entry, followed by an optional chain of nN steps and
     * an optional _alpha_ suffix; dimension rules are keys for ThemeConfig.
     */
    object DynamicConfig {

        /**
         * Rules starting with b_ or B_ name custom colors, whose key itself contains an underscore
         * and so spans two split pieces.
         */
        private const val CUSTOM_COLOR_PREFIX: String = "b_"
        private const val CUSTOM_COLOR_PREFIX_UPPER: String = "B_"

        /**
         * Splits on underscores and joins each single-digit segment back onto the piece before it,
         * so variant suffixes stay attached: b6_2_n7 splits to b6, 2, n7 and yields [b6_2, n7].
         */
        private fun splitRule(resRule: String): MutableList<String> {
            var isCustomerRule = false
            if (resRule.startsWith(CUSTOM_COLOR_PREFIX) || resRule.startsWith(
                    CUSTOM_COLOR_PREFIX_UPPER
                )
            ) {
                isCustomerRule = true
            }
            val list = resRule.split("_")
            val rules = mutableListOf<String>()
            val tempBuilder = StringBuilder()
            list.forEach { s ->
                if (s.matches(regexDigit)) {
                    tempBuilder.append("_", s)
                } else {
                    if (tempBuilder.isNotEmpty()) {
                        rules.add(tempBuilder.toString())
                        tempBuilder.clear()
                    }
                    tempBuilder.append(s)
                }
            }
            if (tempBuilder.isNotEmpty()) {
                rules.add(tempBuilder.toString())
            }
            // For custom rules the first two pieces are merged back into one key, e.g. b_x_n1
            // becomes [b_x, n1]; this needs at least two pieces, otherwise the second removeAt
            // throws IndexOutOfBoundsException.
            if (isCustomerRule) {
                rules.add(
                    0,
                    rules.removeAt(0) + "_" + rules.removeAt(0)
                )
            }
            return rules
        }

        /**
         * Resolves a color rule taken from a resource name, e.g.
         * thing_theme_color_b6_2_n7_alpha_25 (rule "b6_2_n7_alpha_25"),
         * to a palette color of ThingTheme, optionally blended with the given alpha percentage.
         */
        fun getColor(resRule: String): Int? {
            var alphaProp = 1F//百分比0~1
            // The alpha value must be the last part of the rule, because everything after _alpha_
            // is parsed as an Int: b6_alpha_25 gives 25 / 100 = 0.25, values above 100 are capped
            // to 1, and a non-number throws NumberFormatException.
            val alphaIndex = resRule.indexOf("_alpha_")
            if (alphaIndex != -1) {
                val substring = resRule.substring(alphaIndex)
                alphaProp = substring.replace("_alpha_", "").toInt()
                    .div(100F)
                    .coerceAtMost(1f)
            }
            // The alpha suffix is stripped before splitting, so its pieces are not read as palette
            // or nN pieces.
            val realRules = resRule.replace("_alpha_[0-9]*".toRegex(), "")
            val rules = splitRule(realRules)
            // A single piece names a palette color directly: custom keys and b1–b6, m1–m5 get
            // alphaProp applied, the _1/_2 variants are returned without alphaProp, and any other
            // name yields null.
            if (rules.size == 1) {//depth:0
                if ((rules[0].startsWith(CUSTOM_COLOR_PREFIX)
                            || rules[0].startsWith(CUSTOM_COLOR_PREFIX_UPPER))
                    && ThingTheme.AllCustomColorUseColorInt().containsKey(rules[0])
                ) {
                    return ThingTheme.GetCustomColorByKeyColor(rules[0]).asColorWithAlpha(alphaProp)
                }
                when (rules[0]) {
                    "b1" -> return ThingTheme.b1.asColorWithAlpha(alphaProp)
                    "b2" -> return ThingTheme.b2.asColorWithAlpha(alphaProp)
                    "b3" -> return ThingTheme.b3.asColorWithAlpha(alphaProp)
                    "b4" -> return ThingTheme.b4.asColorWithAlpha(alphaProp)
                    "b5" -> return ThingTheme.b5.asColorWithAlpha(alphaProp)
                    "b6" -> return ThingTheme.b6.asColorWithAlpha(alphaProp)
                    "m1" -> return ThingTheme.m1.asColorWithAlpha(alphaProp)
                    "m2" -> return ThingTheme.m2.asColorWithAlpha(alphaProp)
                    "m3" -> return ThingTheme.m3.asColorWithAlpha(alphaProp)
                    "m4" -> return ThingTheme.m4.asColorWithAlpha(alphaProp)
                    "m5" -> return ThingTheme.m5.asColorWithAlpha(alphaProp)
                    "b1_2" -> return ThingTheme.b1_2
                    "b2_2" -> return ThingTheme.b2_2
                    "b3_2" -> return ThingTheme.b3_2
                    "b4_2" -> return ThingTheme.b4_2
                    "b5_2" -> return ThingTheme.b5_2
                    "b6_2" -> return ThingTheme.b6_2
                    "m1_1" -> return ThingTheme.m1_1
                    "m1_2" -> return ThingTheme.m1_2
                    "m2_1" -> return ThingTheme.m2_1
                    "m2_2" -> return ThingTheme.m2_2
                    "m3_1" -> return ThingTheme.m3_1
                    "m3_2" -> return ThingTheme.m3_2
                    "m4_1" -> return ThingTheme.m4_1
                    "m4_2" -> return ThingTheme.m4_2
                    "m5_1" -> return ThingTheme.m5_1
                    "m5_2" -> return ThingTheme.m5_2
                }
                return null
            }
            // With two or more pieces the first one selects a ColorTextBlender, and alphaProp is
            // not used on this path.
            var nRules: ColorTextBlender? = null
            when {
                (rules[0].startsWith(CUSTOM_COLOR_PREFIX) || rules[0].startsWith(
                    CUSTOM_COLOR_PREFIX_UPPER
                ))
                        && ThingTheme.AllCustomColorUseColorInt().containsKey(rules[0]) -> {
                    nRules = ThingTheme.CustomColorByKey(rules[0])
                }

                else -> {
                    nRules = when (rules[0]) {
                        "b1" -> ThingTheme.B1()
                        "b2" -> ThingTheme.B2()
                        "b3" -> ThingTheme.B3()
                        "b4" -> ThingTheme.B4()
                        "b5" -> ThingTheme.B5()
                        "b6" -> ThingTheme.B6()
                        "m1" -> ThingTheme.M1()
                        "m2" -> ThingTheme.M2()
                        "m3" -> ThingTheme.M3()
                        "m4" -> ThingTheme.M4()
                        "m5" -> ThingTheme.M5()
                        "b1_2" -> ThingTheme.B1_2()
                        "b2_2" -> ThingTheme.B2_2()
                        "b3_2" -> ThingTheme.B3_2()
                        "b4_2" -> ThingTheme.B4_2()
                        "b5_2" -> ThingTheme.B5_2()
                        "b6_2" -> ThingTheme.B6_2()
                        "m1_1" -> ThingTheme.M1_1()
                        "m1_2" -> ThingTheme.M1_2()
                        "m2_1" -> ThingTheme.M2_1()
                        "m2_2" -> ThingTheme.M2_2()
                        "m3_1" -> ThingTheme.M3_1()
                        "m3_2" -> ThingTheme.M3_2()
                        "m4_1" -> ThingTheme.M4_1()
                        "m4_2" -> ThingTheme.M4_2()
                        "m5_1" -> ThingTheme.M5_1()
                        "m5_2" -> ThingTheme.M5_2()
                        else -> null
                    }
                }
            }
            // Index 0 is skipped because it already chose the blender. Middle pieces step into a
            // nested blender via N1–N8, and an unknown name makes it null. The last piece reads
            // n1–n8 as the color: [b1, n2, n3] gives B1().N2().n3. A last piece outside n1–n8 ends
            // the loop and returns null.
            rules.forEachIndexed { index, s ->
                if (index == rules.size - 1) {
                    when (s) {
                        "n1" -> return nRules?.n1
                        "n2" -> return nRules?.n2
                        "n3" -> return nRules?.n3
                        "n4" -> return nRules?.n4
                        "n5" -> return nRules?.n5
                        "n6" -> return nRules?.n6
                        "n7" -> return nRules?.n7
                        "n8" -> return nRules?.n8
                    }
                } else if (index > 0) {
                    nRules = when (s) {
                        "n1" -> nRules?.N1()
                        "n2" -> nRules?.N2()
                        "n3" -> nRules?.N3()
                        "n4" -> nRules?.N4()
                        "n5" -> nRules?.N5()
                        "n6" -> nRules?.N6()
                        "n7" -> nRules?.N7()
                        "n8" -> nRules?.N8()
                        else -> null
                    }
                }
            }
            return null
        }

        /**
         * Takes the value for the rule from ThemeConfig.getDimen, converts it with
         * OptToolBox.dp2px against the application context, then widens it to Float.
         */
        fun getDimension(resRule: String): Float {
            val application = MicroContext.getApplication()
            return OptToolBox.dp2px(application, ThemeConfig.getDimen(resRule)).toFloat()
        }
    }

}
