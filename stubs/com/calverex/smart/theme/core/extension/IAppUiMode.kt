// Stand-in for the SDK theme module's IAppUiMode: the app's dark / normal / follow-system mode
// (AppUiMode is the committed implementation).
package com.calverex.smart.theme.core.extension

interface IAppUiMode {
    fun disableFollowSystem(): Int
    fun enableDarkMode()
    fun enableFollowSystem()
    fun enableNormalMode()
    fun getAppUiMode(): Int
    fun isSupportDarkMode(): Boolean
    fun isSupportFollowSystemMode(): Boolean
}
