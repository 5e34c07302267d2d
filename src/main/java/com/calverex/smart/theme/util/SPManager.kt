/*
 * Wraps ThingSecurityPreferenceGlobalUtil so theme code reads and writes the night-mode integer
 * and a preview-theme string through one object, each by key in that global store.
 */
package com.calverex.smart.theme.util

import android.content.Context

import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.android.sec.storage.ThingSecuritySharePreference

object SPManager {
    private const val PREVIEW_THEME = "iot_preview_theme_cofig"

    private fun getNightModeSp(context: Context): ThingSecuritySharePreference {
        return ThingSecuritySharePreference(context, "thing_theme_night_mode")
    }

    /**
     * A stored 0 is treated as absent and replaced by the default, so 0 never round-trips through
     * putInt and getInt.
     */
    fun getInt(context: Context, key: String, default: Int): Int {
        val value: Int = ThingSecurityPreferenceGlobalUtil.getInt(key)
        if (value == 0) {
            return default
        }
        return value
    }

    fun getPreviewTheme(): String {
        return ThingSecurityPreferenceGlobalUtil.getString(PREVIEW_THEME)
    }

    fun putInt(context: Context, key: String, value: Int) {
        ThingSecurityPreferenceGlobalUtil.set(key, value)
    }

    /**
     * Removes the preview theme saved by savePreviewTheme under the same key.
     */
    fun rmPreviewTheme() {
        ThingSecurityPreferenceGlobalUtil.remove(PREVIEW_THEME)
    }

    fun savePreviewTheme(previewTheme: String) {
        ThingSecurityPreferenceGlobalUtil.set(PREVIEW_THEME, previewTheme)
    }
}
