package com.calverex.smart.activator.core.kit.listener

/**
 * A device active listener that also hears when a mesh sub-device pairing has ended.
 */
interface IThingMeshDeviceActiveListener : IThingDeviceActiveListener {

    fun onFinish()
}
