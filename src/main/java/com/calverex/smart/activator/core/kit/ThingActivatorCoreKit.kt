package com.calverex.smart.activator.core.kit

import androidx.annotation.Keep
import com.calverex.smart.activator.core.kit.inter.IThingActivatirCommonBiz
import com.calverex.smart.activator.core.kit.inter.IThingActivator
import com.calverex.smart.activator.core.kit.inter.IThingActivatorBtConfig
import com.calverex.smart.activator.core.kit.inter.IThingActivatorScanDevice
import com.calverex.smart.activator.core.kit.inter.IThingMatterOperate
import com.calverex.smart.activator.core.kit.scan.ThingActivatorScanDeviceManager
import unnamed.actc
import unnamed.actccc
import unnamed.actggg

/**
 * Single entry point that hands out the activator managers; each getter returns a shared instance
 * rather than creating one per call.
 */
@Keep
object ThingActivatorCoreKit {

    /**
     * 绑定
     */
    fun getActiveManager(): IThingActivator {
        return actccc.acta
    }

    fun getCommonBizOpt(): IThingActivatirCommonBiz {
        return actc.acta
    }

    /**
     * The scan manager is an object, so every caller shares the same scan state.
     */
    fun getScanDeviceManager(): IThingActivatorScanDevice {
        return ThingActivatorScanDeviceManager
    }

    /**
     * Returns the process-wide instance from getInstance, not a new config per call.
     */
    fun getBtConfig(): IThingActivatorBtConfig {
        return ThingActivatorBtConfig.getInstance()
    }

    fun getMatterOperateManager(): IThingMatterOperate {
        return actggg.acta
    }
}
