/*
 * Declares the abstract theme microservice. Subclasses hold the theme callbacks and per-activity
 * callbacks, and implement registering them and a preview theme config string.
 */
package com.calverex.smart.theme.api

import com.calverex.smart.api.service.MicroService

import java.util.ArrayList

abstract class AbsThemeService : MicroService() {

    abstract val themeCallbacks: ArrayList<ThemeCallback>
    /**
     * Keyed by the activity name passed to registerActivityThemeCallback.
     */
    abstract val activityThemeCallbacks: MutableMap<String, ActivityThemeCallback>

    abstract fun registerPreviewThemeConfig(themeConfig: String)

    abstract fun unregisterPreviewThemeConfig()

    abstract fun registerThemeCallback(callback: ThemeCallback)

    abstract fun unregisterThemeCallback(callback: ThemeCallback)

    abstract fun registerActivityThemeCallback(
        activityName: String,
        activityThemeCallback: ActivityThemeCallback
    )
}
