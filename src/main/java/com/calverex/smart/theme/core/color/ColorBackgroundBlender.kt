/*
 * Exposes the current theme's background colors, each read from ThemeConfig on every access, and
 * wraps them in ColorTextBlender instances that compute foreground colors on that background. The
 * B accessors build a fresh blender from the color value read at call time. The custom-color maps
 * are filled once, on first access, from the keys of the current theme bean's customColors.
 * Overloads taking defaultColor forward it to ThemeConfig along with the key.
 */
package com.calverex.smart.theme.core.color

import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.type.ThemeType
import java.util.Locale

class ColorBackgroundBlender : IColorBackgroundBlender {
    /**
     * Getters have no backing field, so each read reflects whatever ThemeConfig returns at that
     * moment.
     */
    override val b1: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B1)
    override val b1_2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B1_2)
    override val b2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B2)
    override val b2_2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B2_2)
    override val b3: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B3)
    override val b3_2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B3_2)
    override val b4: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B4)
    override val b4_2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B4_2)
    override val b5: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B5)
    override val b5_2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B5_2)
    override val b6: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B6)
    override val b6_2: Int
        get() = ThemeConfig.getThemeColor(ThemeType.B6_2)

    /**
     * Each factory returns a new blender with forceMRule false and the background value read now;
     * later theme changes do not affect a blender that is already built.
     */
    override fun B1(): ColorTextBlender  = ColorTextBlender(b1)
    override fun B1_2(): ColorTextBlender = ColorTextBlender(b1_2)
    override fun B2(): ColorTextBlender = ColorTextBlender(b2)
    override fun B2_2(): ColorTextBlender = ColorTextBlender(b2_2)
    override fun B3(): ColorTextBlender = ColorTextBlender(b3)
    override fun B3_2(): ColorTextBlender = ColorTextBlender(b3_2)
    override fun B4(): ColorTextBlender = ColorTextBlender(b4)
    override fun B4_2(): ColorTextBlender = ColorTextBlender(b4_2)
    override fun B5(): ColorTextBlender = ColorTextBlender(b5)
    override fun B5_2(): ColorTextBlender = ColorTextBlender(b5_2)
    override fun B6(): ColorTextBlender = ColorTextBlender(b6)
    override fun B6_2(): ColorTextBlender = ColorTextBlender(b6_2)

    /**
     * Built once per instance on first use. Keys are lowercased with Locale.ROOT, so lookups must
     * use lowercase keys. Two keys differing only in case collapse to one entry, and the later one
     * in iteration wins. A null customColors gives an empty map.
     */
    private val customColorColorTextBlenderMap: Map<String, ColorTextBlender> by lazy {
        mutableMapOf<String, ColorTextBlender>().also { map ->
            ThemeConfig.getCurrentThemeBean().customColors?.keys?.forEach { key ->
                map[key.lowercase(Locale.ROOT)] = CustomColorByKey(key = key)
            }
        }
    }
    /**
     * Follows the same key rule as the blender map; the stored ints are the colors at first access
     * and are not refreshed later.
     */
    private val customColorColorIntMap: Map<String, Int> by lazy {
        mutableMapOf<String, Int>().also { map ->
            ThemeConfig.getCurrentThemeBean().customColors?.keys?.forEach { key ->
                map[key.lowercase(Locale.ROOT)] = GetCustomColorByKeyColor(key = key)
            }
        }
    }

    override fun AllCustomColorUseColorTextBlender(): Map<String, ColorTextBlender> = customColorColorTextBlenderMap
    override fun AllCustomColorUseColorInt(): Map<String, Int> = customColorColorIntMap
    override fun CustomColorByKey(key: String): ColorTextBlender = ColorTextBlender(
        bgColor = ThemeConfig.getCustomColorByKey(key = key)
    )
    override fun GetCustomColorByKeyColor(key: String): Int = ThemeConfig.getCustomColorByKey(key = key)
    override fun CustomColor(color: Int): ColorTextBlender = ColorTextBlender(bgColor = color)

    override fun CustomColorByKey(key: String, defaultColor: Int): ColorTextBlender = ColorTextBlender(
        bgColor = ThemeConfig.getCustomColorByKey(key, defaultColor)
    )
    override fun GetCustomColorByKeyColor(key: String, defaultColor: Int): Int = ThemeConfig.getCustomColorByKey(key, defaultColor)
}
