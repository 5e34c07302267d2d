/*
 * Builds the absolute path of the theme config JSON in the app's internal files directory, e.g.
 * "<filesDir>/thingTheme/ui_theme_config.json". It only builds the string and creates no folder.
 */
package com.calverex.smart.theme.core

import android.content.Context
import java.io.File

object ThingThemeTool {

    const val CONFIG_PARENT_DIR = "thingTheme"
    const val CONFIG_FILE_NAME = "ui_theme_config.json"

    fun getThemeConfigPath(context: Context): String {
        val filesDirPath = context.filesDir.absolutePath
        val sep = File.separator

        return "${filesDirPath}${sep}${CONFIG_PARENT_DIR}$sep$CONFIG_FILE_NAME"

    }
}
