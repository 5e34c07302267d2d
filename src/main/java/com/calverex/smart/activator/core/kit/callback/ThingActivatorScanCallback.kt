/*
 * Receives the results of a scan: three methods each carry a ThingActivatorScanDeviceBean as
 * devices are reported, scanFailure carries a failure bean, and scanFinish has no argument.
 */
package com.calverex.smart.activator.core.kit.callback

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean

interface ThingActivatorScanCallback {

    fun deviceFound(deviceBean: ThingActivatorScanDeviceBean)

    fun deviceUpdate(deviceBean: ThingActivatorScanDeviceBean)

    fun deviceRepeat(deviceBean: ThingActivatorScanDeviceBean)

    fun scanFailure(failureBean: ThingActivatorScanFailureBean)

    fun scanFinish()

}
