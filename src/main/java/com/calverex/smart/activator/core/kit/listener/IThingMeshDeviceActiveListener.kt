package com.calverex.smart.activator.core.kit.listener

/**
 * A device active listener that also hears when a batch (mesh or beacon) pairing has ended.
 */
interface IThingMeshDeviceActiveListener : IThingDeviceActiveListener {

    fun onFinish()
}
