// Stand-in for the SDK theme module's ActivityThemeCallback: told before one activity's views
// take a new light/dark mode.
package com.calverex.smart.theme.api

import android.app.Activity

interface ActivityThemeCallback {
    fun beforeViewUpdated(activity: Activity, isDark: Boolean)
}
