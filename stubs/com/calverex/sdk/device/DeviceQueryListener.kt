// Stand-in for the IoT SDK's device query listener: asked to query when a query timer fires.
package com.calverex.sdk.device

fun interface DeviceQueryListener {
    fun query()
}
