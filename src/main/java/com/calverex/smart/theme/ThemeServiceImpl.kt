/*
 * Holds the theme service's in-memory registries: a copy-on-write list of theme callbacks and a
 * map from activity name to a single activity callback. Preview theme config strings are not kept
 * here; they go straight to SPManager for saving and removal.
 */
package com.calverex.smart.theme

import com.calverex.smart.theme.api.AbsThemeService
import com.calverex.smart.theme.api.ActivityThemeCallback
import com.calverex.smart.theme.api.ThemeCallback
import com.calverex.smart.theme.util.SPManager
import com.calverex.smart.thingmodule_annotation.ThingService
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

@ThingService("com.calverex.smart.theme.api.AbsThemeService")
class ThemeServiceImpl : AbsThemeService() {
    private val mCallbacks = CopyOnWriteArrayList<ThemeCallback>()
    /**
     * Keyed by activity name, so registering the same name again replaces the earlier callback;
     * activityThemeCallbacks exposes this live map itself.
     */
    private val mActivityThemeCallbacks = HashMap<String, ActivityThemeCallback>(8)

    override val activityThemeCallbacks get() = mActivityThemeCallbacks
    /**
     * Builds a new ArrayList on every read, so callers get a snapshot and adding to it never
     * changes mCallbacks.
     */
    override val themeCallbacks get() = arrayListOf<ThemeCallback>().apply {
        mCallbacks.forEach {
            this.add(it)
        }
    }

    override fun registerActivityThemeCallback(activityName: String, activityThemeCallback: ActivityThemeCallback) {
        mActivityThemeCallbacks[activityName] = activityThemeCallback
    }

    override fun registerPreviewThemeConfig(themeConfig: String) {
        SPManager.savePreviewTheme(themeConfig)
    }

    override fun registerThemeCallback(callback: ThemeCallback) {
        mCallbacks.add(callback)
    }

    override fun unregisterPreviewThemeConfig() {
        SPManager.rmPreviewTheme()
    }

    override fun unregisterThemeCallback(callback: ThemeCallback) {
        mCallbacks.remove(callback)
    }

}
