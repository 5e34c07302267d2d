/*
 * Returns the theme's regular or bold app font for the matching ThemeType, and an empty string for
 * any other type or an unset font.
 */
package com.calverex.smart.theme.config.core

import com.calverex.smart.theme.config.bean.ThemeBean
import com.calverex.smart.theme.config.type.ThemeType

object FontTransformer {

    fun getFont(type: ThemeType, themeBean: ThemeBean): String {
        return when (type) {
            ThemeType.APP_FONT -> themeBean.font.appFont ?: ""
            ThemeType.APP_BOLD_FONT -> themeBean.font.appBoldFont ?: ""

            else -> ""
        }
    }
}
