/*
 * Gives the app font name from ThemeConfig and maps a family name to a relative .ttf path.
 */
package com.calverex.smart.theme.core.font

import com.calverex.smart.theme.config.ThemeConfig
import com.calverex.smart.theme.config.type.ThemeType

internal class FontConfigGetter : IFontConfigGetter {
    override val fontName: String
        get() = ThemeConfig.getFont(ThemeType.APP_FONT)

    override fun getFontPath(familyName: String): String {
        // Empty gives empty rather than "thingTheme/.ttf". For example, "Sans" gives
        // "thingTheme/Sans.ttf".
        if (familyName == "") return ""
        return "thingTheme/$familyName.ttf"
    }
}
