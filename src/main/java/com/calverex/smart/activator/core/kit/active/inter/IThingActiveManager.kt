package com.calverex.smart.activator.core.kit.active.inter

import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveStopExt
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

/**
 * Manager that starts and stops activation, and adds resume, Wi-Fi list and per-uuid stop.
 */
interface IThingActiveManager :
    IDeviceActiveResumeExt,
    IDeviceActiveStopExt {

    /**
     * Starts the device active process using the provided [builder].
     *
     * @param builder The [ThingDeviceActiveBuilder] instance containing configuration for the device activation process.
     */
    fun startActive(builder: ThingDeviceActiveBuilder)

    /**
     * Stops the device binding process.
     */
    fun stopActive()
}
