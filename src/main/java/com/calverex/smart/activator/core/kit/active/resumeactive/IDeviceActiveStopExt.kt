/*
 * A contract for stopping activation of one device, chosen by its uuid string.
 */
package com.calverex.smart.activator.core.kit.active.resumeactive

interface IDeviceActiveStopExt {
    fun stop(uuid: String)
}
