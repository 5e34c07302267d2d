package com.calverex.smart.activator.core.kit.active.inter

import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

/**
 * One activation flow driven by a builder; stop ends whatever start began.
 */
interface IDeviceActiveUseCase {

    /**
     * Starts the device binding process using the provided [builder].
     *
     * @param builder The [ThingDeviceActiveBuilder] instance containing configuration for the activation process.
     */
    fun start(builder: ThingDeviceActiveBuilder)

    /**
     * Stops the device binding process.
     */
    fun stop()
}
