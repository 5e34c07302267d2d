// Stand-in for the SDK's theme debug module: an optional service that checks the theme once it is
// set up. No implementation ships with the app, so the theme pipeline skips the check.
package com.calverex.smart.debug.theme.api

import com.calverex.smart.api.service.MicroService

abstract class AbsThemeDebugService : MicroService() {
    abstract fun checkDebug()
}
