/*
 * Gives the activator kit one entry point for its service objects: activation, common business
 * operations, device scanning, Bluetooth configuration and Matter operations. Callers reach each
 * service only through these getters.
 */
package com.calverex.smart.activator.core.kit

import androidx.annotation.Keep
import com.calverex.smart.activator.core.kit.inter.IThingActivatirCommonBiz
import com.calverex.smart.activator.core.kit.inter.IThingActivator
import com.calverex.smart.activator.core.kit.inter.IThingActivatorBtConfig
import com.calverex.smart.activator.core.kit.inter.IThingActivatorScanDevice
import com.calverex.smart.activator.core.kit.inter.IThingMatterOperate
import com.calverex.smart.activator.core.kit.scan.ThingActivatorScanDeviceManager
import unnamed.ActivatorCommonBiz
import unnamed.ActivatorImpl
import unnamed.MatterActivatorOperate

@Keep
object ThingActivatorCoreKit {

    /**
     * 绑定
     */
    fun getActiveManager(): IThingActivator {
        // Returns the referenced object itself, so every caller works with the same activator.
        return ActivatorImpl
    }

    fun getCommonBizOpt(): IThingActivatirCommonBiz {
        return ActivatorCommonBiz
    }

    fun getScanDeviceManager(): IThingActivatorScanDevice {
        return ThingActivatorScanDeviceManager
    }

    fun getBtConfig(): IThingActivatorBtConfig {
        // Unlike the other getters, this one gets its object from getInstance() rather than
        // returning a referenced object directly.
        return ThingActivatorBtConfig.getInstance()
    }

    fun getMatterOperateManager(): IThingMatterOperate {
        return MatterActivatorOperate
    }
}
