/*
 * Activates a device through the core kit's gateway activator and reports every outcome in WN
 * mode. start checks that a scan bean is present and that ScanDataStore holds search info for it.
 * It copies that info's hgwBean into the builder, then obtains a token before realActivate builds
 * and starts the activator. The activator's callbacks forward success, limits, errors and bind or
 * find steps to the builder's listener. stop halts the held activator and then clears the cache
 * and proceeds.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.loge

/**
 * Description：网关（子设备）配网
 */
class GatewayActivateUseCase : BaseActiveUseCase() {

    /**
     * Assigned only in realActivate, so it stays null if stop runs before a token is obtained, and
     * the safe call in stop then skips it.
     */
    private var gwActivator: IThingActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        // A missing scan bean and missing search info both report INVALID_PARAMETER with an empty
        // message, and no token is requested.
        if (builder.thingActivatorScanDeviceBean == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.WN
                )
            )
            return
        }
        val scanInfo = ScanDataStore.getSearchInfo(builder.thingActivatorScanDeviceBean)
        if (scanInfo == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.WN
                )
            )
            return
        }
        // realActivate reads builder.hgwBean for the activator and for the success uuid, so it
        // must be set before the token step.
        builder.setHgwBean(scanInfo.hgwBean)
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.WN) {
            this.realActivate(builder)
        }
    }

    override fun stop() {
        logi("stop")
        gwActivator?.stop()
        // stop() calls clearCache() and then proceedCurrent(), in that order.
        this.clearCache()
        this.proceedCurrent()
    }

    /**
     * 真实的配网，具体到设备类型
     */
    private fun realActivate(builder: ThingDeviceActiveBuilder) {
        val gwActivatorBuilder = ThingGwActivatorBuilder()
            .setContext(builder.context)
            .setToken(builder.token)
            .setHgwBean(builder.hgwBean)
            .setTimeOut(builder.timeOut)
            .setListener(object : IThingSmartActivatorListener {
                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    logi("onSuccess: deviceBean = " + deviceBean.name)
                    // Only devices accepted by cacheDevice reach the listener, and the reported
                    // bean carries the gateway's gwId as its uuid through
                    // DeviceBeanUtils.withUuid.
                    if (cacheDevice(deviceBean)) {
                        builder.listener.onActiveSuccess(
                            DeviceBeanUtils.withUuid(
                                deviceBean,
                                builder.hgwBean.gwId
                            )
                        )
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    loge("onError: code = $errorCode  msg = $errorMsg ")
                    // For code "1007", errorMsg is parsed as a JSON array of limit beans instead
                    // of being shown as a message. A null or empty parse result produces no
                    // callback at all. Each bean accepted by cacheLimit is tagged WN and reported
                    // as a limit rather than an error.
                    if ("1007" == errorCode) {
                        val limitBeans =
                            JSON.parseArray(errorMsg, ThingDeviceActiveLimitBean::class.java)
                        if (limitBeans == null || limitBeans.isEmpty()) {
                            return
                        }
                        limitBeans.forEach {
                            if (this@GatewayActivateUseCase.cacheLimit(it)) {
                                it.mode = ThingDeviceActiveModeEnum.WN
                                builder.listener.onActiveLimited(it)
                            }
                        }
                    } else {
                        builder.listener.onActiveError(
                            buildErrorBean(
                                errorCode,
                                errorMsg,
                                ThingDeviceActiveModeEnum.WN
                            )
                        )
                    }
                }

                override fun onStep(step: String, data: Any) {
                    // Only these two step names are forwarded and other steps are ignored; data is
                    // cast to DeviceBean, so another payload type would throw ClassCastException.
                    if (step == "device_bind_success") {
                        builder.listener.onBind((data as DeviceBean).devId)
                    } else if (step == "device_find") {
                        builder.listener.onFind((data as DeviceBean).devId)
                    }
                }
            })

        // The activator is created only after the token exists, and it is kept in the field so
        // stop can halt it.
        gwActivator =
            ThingActivatorDeviceCoreKit.getActivatorInstance().newGwActivator(gwActivatorBuilder)
        gwActivator?.start()
    }
}
