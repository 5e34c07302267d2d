/*
 * Runs broadband-router activation through the SDK's broadband activator and passes its callbacks
 * on to the listener carried by ThingDeviceActiveBuilder. start checks the token and hgwBean,
 * copies the token, hgwBean, timeout and context into a ThingBroadbandActivatorBuilder, and starts
 * the activator. stop halts it. The activator is created lazily once per use-case object, so start
 * and stop on the same object act on the same instance. A success is passed on only after
 * cacheDevice accepts the device.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.home.sdk.builder.ThingBroadbandActivatorBuilder
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.api.IThingSmartBroadbandActivator
import com.calverex.smart.sdk.bean.DeviceBean

class BroadbandRouterActivator : BaseActiveUseCase() {
    /**
     * 宽带路由激活器
     */
    private val lazyActivator: IThingSmartBroadbandActivator by lazy {
        ThingActivatorDeviceCoreKit.getActivatorInstance().newBroadbandActivator()
    }

    private val tag = "BroadBandRouter"

    private fun broadbandActivator(): IThingSmartBroadbandActivator {
        return lazyActivator
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        val token = builder.token
        // A null or empty token, or a missing hgwBean, is reported as INVALID_PARAMETER with an
        // empty message. This happens before the lazy activator is touched.
        if (token.isNullOrEmpty() || builder.hgwBean == null) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.ROUTER_BROADBAND
                )
            )
            return
        }
        val broadbadBuilder = ThingBroadbandActivatorBuilder()
        broadbadBuilder.token = builder.token
        broadbadBuilder.hgwBean = builder.hgwBean
        broadbadBuilder.timeOut = builder.timeOut
        broadbadBuilder.context = builder.context
        broadbadBuilder.setListener(object : IThingSmartActivatorListener {
            override fun onActiveSuccess(deviceBean: DeviceBean?) {
                logStep("onSuccess: deviceBean = ${deviceBean?.name}")
                // Only a non-null device for which cacheDevice returns true reaches the caller's
                // onActiveSuccess.
                if (deviceBean == null || !cacheDevice(deviceBean)) {
                    return
                }
                builder.listener.onActiveSuccess(deviceBean)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                loge("onError --- errorcode = $errorCode ,errorMsg = $errorMsg")
                // The SDK's error code and message go through unchanged and are tagged with the
                // ROUTER_BROADBAND mode.
                builder.listener.onActiveError(
                    this@BroadbandRouterActivator.buildErrorBean(
                        errorCode,
                        errorMsg,
                        ThingDeviceActiveModeEnum.ROUTER_BROADBAND
                    )
                )
            }

            override fun onStep(step: String?, data: Any?) {
            }
        })
        // Creates the activator on first use. stop calls stopActivator on this same instance.
        broadbandActivator().startActivator(broadbadBuilder)
    }

    override fun stop() {
        logStep("stop")
        broadbandActivator().stopActivator()
    }
}
