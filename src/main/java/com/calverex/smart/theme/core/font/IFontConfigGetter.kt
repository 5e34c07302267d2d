/*
 * Contract for the active font name and a family's font path.
 */
package com.calverex.smart.theme.core.font

interface IFontConfigGetter {

    val fontName: String

    fun getFontPath(familyName: String): String
}
