// Stand-in for the scene module's SDKStatus (not in the first commit): whether the SDK sent an
// action's command, as the status number recorded for analytics.
package com.calverex.smart.scene.execute.model

enum class SDKStatus(val value: Int) {
    STATUS_SUCCESS(1),
    STATUS_FAILURE(0)
}
