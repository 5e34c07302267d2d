// Stand-in for the scene module's ThingDeviceChangeListener (not in the first commit): a device
// listener whose reports default to nothing, for callers that watch only data points.
package com.calverex.smart.scene.execute

import com.calverex.smart.sdk.api.IDevListener

abstract class ThingDeviceChangeListener : IDevListener {
    open fun onDpCodeUpdate(devId: String?, dpStr: String?) {}

    override fun onDpUpdate(devId: String?, dpStr: String?) {}

    override fun onRemoved(devId: String?) {}

    override fun onStatusChanged(devId: String?, online: Boolean) {}

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}

    override fun onDevInfoUpdate(devId: String?) {}
}
