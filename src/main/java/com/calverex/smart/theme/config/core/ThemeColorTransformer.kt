/*
 * Resolves theme color slots to ARGB ints from a ThemeBean. Background slots (B) come from the
 * configured b-values, falling back to white or a lightened base depending on whether the b1 base
 * color is light. Main slots (M) come from the configured m-values or fixed hex defaults. getColor
 * parses the base once and dispatches to getBackgroundColor or getMainColor, and both of those
 * call getPressColor for the "_2" pressed variants. getColorByKey serves free-form custom keys
 * through a lowercase-keyed copy of customColors, cached in a map that every thread shares.
 */
package com.calverex.smart.theme.config.core

import com.calverex.smart.theme.config.bean.ThemeBean
import com.calverex.smart.theme.config.exception.UnsupportedConfigException
import com.calverex.smart.theme.config.type.ThemeType
import com.calverex.smart.theme.config.util.ColorUtil.appendAlphaChannel
import com.calverex.smart.theme.config.util.ColorUtil.argb
import com.calverex.smart.theme.config.util.ColorUtil.blendARGB
import com.calverex.smart.theme.config.util.ColorUtil.floatToString
import com.calverex.smart.theme.config.util.ColorUtil.isLightColor
import com.calverex.smart.theme.config.util.ColorUtil.parseColor
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * 配置转换类，增加业务逻辑
 *
 */
object ThemeColorTransformer {
    /**
     * Maps a bean's customColors map to its lowercase-keyed copy; lookups go through the source
     * map's own equals and hashCode.
     */
    private val lowercaseTransformerBeans = ConcurrentHashMap<Map<String, String>, Map<String, String>>()

    /**
     * Only B2–B5 use colorValue: B1 reuses the already parsed base, and B6 derives solely from it.
     * Each "_2" variant applies getPressColor to its plain color, and any non-B type throws
     * UnsupportedConfigException.
     */
    @Throws(UnsupportedConfigException::class)
    private fun getBackgroundColor(type: ThemeType, colorValue: String?, defaultColor: Int) : Int {
        // 默认色值
        return when (type) {
            // app_bg_color
            ThemeType.B1 -> defaultColor
            // pressed B1
            ThemeType.B1_2 -> getPressColor(defaultColor)
            // background
            ThemeType.B2, ThemeType.B3, ThemeType.B4, ThemeType.B5 -> getCommonBgColor(colorValue, defaultColor)
            // pressed B2/B3/B4/B5
            ThemeType.B2_2, ThemeType.B3_2, ThemeType.B4_2, ThemeType.B5_2 -> getPressColor(getCommonBgColor(colorValue, defaultColor))
            // list item background color
            ThemeType.B6 -> getListBgColor(defaultColor)
            // pressed B6
            ThemeType.B6_2 -> getPressColor(getListBgColor(defaultColor))
            else -> throw UnsupportedConfigException("Unsupported config type: ${type.name}")
        }
    }

    /**
     * 获取模式下的基础色值
     */
    private fun getCommonBgColor(colorValue: String?, defaultColor: Int) : Int {
        val isLight = isLightColor(defaultColor)
        // 浅色#FFFFFF
        val lightColor = parseColor("#FFFFFF")
        // 深色， 透明度10%的白合到底
        val darkColor = blendARGB(argb(0.1f, 1.0f, 1.0f, 1.0f), defaultColor)
        // A non-empty configured value wins over both derived fallbacks, which are computed on
        // every call anyway.
        return if ( !colorValue.isNullOrEmpty() ) {
            parseColor(colorValue)
        } else if ( isLight ) {
            lightColor
        } else {
            darkColor
        }
    }

    /**
     * 获取列表背景色值
     */
    private fun getListBgColor(defaultColor: Int) : Int {
        // B6 has no config field of its own, so it always gives the same result as
        // getCommonBgColor with an empty value.
        val isLight = isLightColor(defaultColor)
        // 浅色#FFFFFF
        val lightColor = argb(1.0f, 1.0f, 1.0f, 1.0f)
        // 深色， 透明度10%的白合到底
        val darkColor = blendARGB(argb(0.1f, 1.0f, 1.0f, 1.0f), defaultColor)
        return if ( isLight ) {
            lightColor
        } else {
            darkColor
        }
    }

    /**
     * With colorValue null or empty, a per-family default is used. Plain types parse the value,
     * "_1" types add 20% alpha and "_2" types press it. Example: M5_1 with m5 empty and m1
     * "#123456" parses appendAlphaChannel("#123456", floatToString(0.2f)).
     */
    private fun getMainColor(type: ThemeType, colorValue: String?, themeBean: ThemeBean) : Int {
        val formatOpacity = floatToString(0.2f)
        var defaultValue = colorValue ?: ""

        if ( defaultValue.isEmpty() ) {
            // 配置类型的默认色值
            defaultValue = when(type) {
                ThemeType.M2, ThemeType.M2_1, ThemeType.M2_2 -> "#FF4444"
                ThemeType.M3, ThemeType.M3_1, ThemeType.M3_2 -> "#00CC99"
                ThemeType.M4, ThemeType.M4_1, ThemeType.M4_2 -> "#1989FA"
                // An unset m5 follows the configured m1 before the fixed default. An unset m1
                // reaches the else branch and gets "#FF5A28".
                ThemeType.M5, ThemeType.M5_1, ThemeType.M5_2 -> themeBean.colors.m1.let {
                        return@let if ( it.isNullOrEmpty()) {
                            "#FF5A28"
                        } else {
                            it
                        }
                    }
                else -> "#FF5A28"
            }
        }

        return when(type) {
            ThemeType.M1, ThemeType.M2, ThemeType.M3, ThemeType.M4, ThemeType.M5 -> {
                parseColor(defaultValue)
            }
            ThemeType.M1_1, ThemeType.M2_1, ThemeType.M3_1, ThemeType.M4_1, ThemeType.M5_1 -> {
                // 添加透明度
                parseColor(appendAlphaChannel(defaultValue, formatOpacity))
            }
            ThemeType.M1_2, ThemeType.M2_2, ThemeType.M3_2, ThemeType.M4_2, ThemeType.M5_2 -> {
                return getPressColor(parseColor(defaultValue))
            }
            else -> parseColor(defaultValue)
        }
    }

    /**
     * press color
     */
    private fun getPressColor(defaultColor: Int) : Int {
        // A light color gets a 10% black overlay and any other color a 10% white overlay, so the
        // pressed variant moves away from the base in both cases.
        val isLight = isLightColor(defaultColor)
        // 透明度10%的黑，默认色值
        val pressLightColor = argb(0.1f, 0f, 0f, 0f)
        // 透明度10%的白，默认色值
        val pressDarkColor = argb(0.1f, 1.0f, 1.0f, 1.0f)
        return if ( isLight ) {
            blendARGB(
                pressLightColor,
                defaultColor
            )
        } else {
           // 深色背景下的色值
            blendARGB(
                pressDarkColor,
                defaultColor
            )
        }
    }

    /**
     * custom color map to lowercase keys
     */
    private fun lowercaseCustomColorKey(themeBean:ThemeBean) : Map<String, String> {
        // This is a double-checked lookup. A lock-free read runs first, then a second read under a
        // lock on the customColors map itself, so concurrent first calls for one map build the
        // copy only once.
        var colors = lowercaseTransformerBeans.get(themeBean.customColors)
        if ( colors == null ) {
            synchronized (themeBean.customColors) {
                colors = lowercaseTransformerBeans.get(themeBean.customColors)
                if ( colors == null ) {
                    val result = LinkedHashMap<String, String>()
                    themeBean.customColors.forEach {
                        // Keys are lowercased with the default locale, as getColorByKey's lookup
                        // is. If two keys differ only in case, the later one in iteration order
                        // overwrites the earlier.
                        result.put(it.key.lowercase(Locale.getDefault()), it.value)
                    }
                    colors = result
                    lowercaseTransformerBeans.put(themeBean.customColors, result)
                }
            }
        }
        // colors is non-null here, having been either found in the cache or just built.
        return colors!!
    }

    /**
     * @param type  ThemeType
     * @param themeBean  主题包的配置项
     *
     * @return 对应的intColor
     */
    fun getColor(type: ThemeType, themeBean: ThemeBean) :Int {
        // 默认色值
        val defaultColor = parseColor(themeBean.colors.b1 ?: "#F8F8F8")
        // For B1 the b1 value passed in is ignored, because defaultColor already came from b1 or
        // "#F8F8F8". B6 passes an empty value, and types outside the B1–B6 and M1–M5 families
        // throw.
        return when (type) {
            // background
            ThemeType.B1, ThemeType.B1_2 -> getBackgroundColor(type, themeBean.colors.b1, defaultColor)
            ThemeType.B2, ThemeType.B2_2 -> getBackgroundColor(type, themeBean.colors.b2, defaultColor)
            ThemeType.B3, ThemeType.B3_2 -> getBackgroundColor(type, themeBean.colors.b3, defaultColor)
            ThemeType.B4, ThemeType.B4_2 -> getBackgroundColor(type, themeBean.colors.b4, defaultColor)
            ThemeType.B5, ThemeType.B5_2 -> getBackgroundColor(type, themeBean.colors.b5, defaultColor)
            // list
            ThemeType.B6, ThemeType.B6_2 -> getBackgroundColor(type, "", defaultColor)

            // main color
            ThemeType.M1, ThemeType.M1_1, ThemeType.M1_2 -> getMainColor(type, themeBean.colors.m1, themeBean)
            ThemeType.M2, ThemeType.M2_1, ThemeType.M2_2 -> getMainColor(type, themeBean.colors.m2, themeBean)
            ThemeType.M3, ThemeType.M3_1, ThemeType.M3_2 -> getMainColor(type, themeBean.colors.m3, themeBean)
            ThemeType.M4, ThemeType.M4_1, ThemeType.M4_2 -> getMainColor(type, themeBean.colors.m4, themeBean)
            ThemeType.M5, ThemeType.M5_1, ThemeType.M5_2 -> getMainColor(type, themeBean.colors.m5, themeBean)

            else -> throw UnsupportedConfigException("Unsupported config type: ${type.name}")
        }
    }


    /**
     * fetch the colorValue by key in theme config
     * @param key custom color key, matched case-insensitively
     * @param themeBean ThemeBean
     * @param defaultColor default color if not configured
     *
     * @return color value of intColor
     */
    fun getColorByKey(key: String, themeBean: ThemeBean, defaultColor: Int): Int {
        // The key is lowercased to match the cached copy, so "Title_Bg" finds "title_bg". A
        // missing key returns defaultColor as given.
        val customColors = lowercaseCustomColorKey(themeBean)
        if ( customColors.get(key.lowercase(Locale.getDefault())) != null) {
            val configValue = customColors.get(key.lowercase(Locale.getDefault()))
            return parseColor(configValue!!)
        }
        return defaultColor
    }
}
