/*
 * Listens for theme changes. Both hooks default to no-ops, so an implementer can override either
 * one alone.
 */
package com.calverex.smart.theme.api

import android.app.Activity

interface ThemeCallback {
    fun onUiModeChanged(isDark: Boolean) {}

    fun beforeViewUpdated(activity: Activity, isDark: Boolean) {}
}
