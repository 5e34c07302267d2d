/*
 * Computes a foreground color for a background and then layers it onto that background, so chained
 * calls pick each next foreground against the composite so far. The background comes either as a
 * color value, optionally with forceMRule, or as a ThemeType resolved from ThemeConfig when the
 * first N method runs. A bgColor of 0 marks the background as still unresolved. The n getters only
 * look up a foreground, while the N methods mutate the instance and return it, so one instance
 * reused across two chains keeps the first chain's background.
 */
package com.calverex.smart.theme.core.color

import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.type.ThemeType
import com.calverex.smart.theme.config.util.ColorUtil

class ColorTextBlender : IColorTextBlender {
    /**
     * Holds the last foreground picked by an N method; it is read only as the first argument of
     * the blend.
     */
    private var color: Int = 0
    /**
     * A value of 0 also serves as the not-yet-resolved marker for the ThemeType mode.
     */
    private var bgColor: Int = 0
    private var forceMRule: Boolean = false
    private var backgroundThemeType: ThemeType? =  null
    /**
     * If read before any N call on a type-built blender, this asks ThemeConfig by background type.
     * Once bgColor is nonzero, it asks by color value with forceMRule instead.
     */
    override val n1: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N1, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N1, bgColor, forceMRule = forceMRule)
        }
    override val n2: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N2, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N2, bgColor, forceMRule = forceMRule)
        }
    override val n3: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N3, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N3, bgColor, forceMRule = forceMRule)
        }
    override val n4: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N4, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N4, bgColor, forceMRule = forceMRule)
        }
    override val n5: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N5, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N5, bgColor, forceMRule = forceMRule)
        }
    override val n6: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N6, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N6, bgColor, forceMRule = forceMRule)
        }
    override val n7: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N7, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N7, bgColor, forceMRule = forceMRule)
        }
    override val n8: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N8, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N8, bgColor, forceMRule = forceMRule)
        }
    override val n9: Int
        get() = if (isFirstNForSpecifiedBackgroundType()) {
            ThemeConfig.getThemeForegroundColor(ThemeType.N9, backgroundThemeType!!)
        } else {
            ThemeConfig.getThemeForegroundColor(ThemeType.N9, bgColor, forceMRule = forceMRule)
        }

    /**
     * Steps run in this order: preHandleParam resolves the type background, then n1 is read and
     * forceMRule is cleared, then bgColor becomes the blend of n1 over the old bgColor.
     */
    override fun N1(): ColorTextBlender = apply {
        preHandleParam()
        color = n1
        // Clearing the flag here means forceMRule affects only the foreground chosen by the first
        // N call in a chain.
        forceMRule = false
        // Example: B1().N1().N2() picks N1 against the B1 color, then picks N2 against the blend
        // of that N1 over B1.
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N2(): ColorTextBlender = apply {
        preHandleParam()
        color = n2
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N3(): ColorTextBlender = apply {
        preHandleParam()
        color = n3
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N4(): ColorTextBlender = apply {
        preHandleParam()
        color = n4
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N5(): ColorTextBlender = apply {
        preHandleParam()
        color = n5
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N6(): ColorTextBlender = apply {
        preHandleParam()
        color = n6
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N7(): ColorTextBlender = apply {
        preHandleParam()
        color = n7
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N8(): ColorTextBlender = apply {
        preHandleParam()
        color = n8
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }
    override fun N9(): ColorTextBlender = apply {
        preHandleParam()
        color = n9
        forceMRule = false
        bgColor = ColorUtil.blendARGB(color, bgColor)
    }

    /**
     * True only while a ThemeType was given and bgColor is still 0. If the type's theme color is
     * itself 0, this stays true after preHandleParam, and the type branch is used for the lookup.
     */
    private fun isFirstNForSpecifiedBackgroundType(): Boolean = bgColor == 0 && backgroundThemeType != null
    private fun preHandleParam() {
        if (isFirstNForSpecifiedBackgroundType()) {
            // This runs on every N call, but after the first nonzero resolution the check fails
            // and bgColor keeps the blended value.
            bgColor = ThemeConfig.getThemeColor(backgroundThemeType!!)
        }
    }


    /**
     * @param bgColor 背景颜色
     */
    constructor(bgColor: Int): this(bgColor = bgColor, forceMRule = false)

    /**
     * @param bgColor 背景颜色
     * @param forceMRule true：强制使用M规则
     */
    constructor(bgColor: Int, forceMRule: Boolean) {
        // backgroundThemeType is left null, so the ThemeType branch never applies; a bgColor of 0
        // here still uses the color-value lookup.
        this.bgColor = bgColor
        this.forceMRule = forceMRule
    }

    /**
     * @param backgroundThemeType 字体背景颜色类型
     */
    constructor(backgroundThemeType: ThemeType) {
        // bgColor stays 0 and forceMRule stays false, so the first N call resolves the background
        // from this type.
        this.backgroundThemeType = backgroundThemeType
    }
}
