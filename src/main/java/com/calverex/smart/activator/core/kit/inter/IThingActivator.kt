/*
 * Declares operations on devices found by a scan, taking either scan beans or string lists, plus a
 * method that returns an IThingActiveManager.
 */
package com.calverex.smart.activator.core.kit.inter

import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.sdk.api.IResultCallback

interface IThingActivator {

    /**
     * Both parameters are string lists; despite its name, scanDeviceBeans holds strings, not
     * ThingActivatorScanDeviceBean objects.
     */
    fun resetDeviceList(tokens : List<String> , scanDeviceBeans : List<String>)

    fun removeSubDevice(bean : ThingActivatorScanDeviceBean)

    /**
     * The only method here that reports an outcome, which it does through IResultCallback.
     */
    fun changeZigBeeSubToOldModel(scanDeviceList : List<ThingActivatorScanDeviceBean> , callback : IResultCallback)

    fun canelLightningDeviceStatus(devList : List<ThingActivatorScanDeviceBean>)

    fun newThingActiveManager(): IThingActiveManager

}
