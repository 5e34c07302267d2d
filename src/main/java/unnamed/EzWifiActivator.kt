/*
 * Runs an EZ Wi-Fi configuration activation and reports through the incoming builder's listener,
 * tagging errors and limits EZ_NO_BIND. start checks the ssid and token, then builds an SDK EZ
 * activator from ssid, password, context, timeout and token. Its listener turns SDK errors,
 * limited devices and successes into calls on the builder's listener, and then it is started. stop
 * halts it and clears the base-class cache. There is no lookup in ScanDataStore, so every start
 * runs a real activation.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class EzWifiActivator : BaseActiveUseCase() {
    /**
     * Stays null until start passes validation, so an early stop only clears the cache.
     */
    private var activator: IThingActivator? = null
    override fun start(thingDeviceActiveBuilder: ThingDeviceActiveBuilder) {
        // The password is not checked, so an empty one is allowed; only an empty ssid or token
        // fails here with INVALID_PARAMETER and an empty message.
        if (TextUtils.isEmpty(thingDeviceActiveBuilder.getSsid()) || TextUtils.isEmpty(
                thingDeviceActiveBuilder.getToken()
            )
        ) {
            thingDeviceActiveBuilder.getListener().onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "", ThingDeviceActiveModeEnum.EZ_NO_BIND
                )
            )
            return
        }
        activator = ThingActivatorDeviceCoreKit.getActivatorInstance().newEZWifiConfigDevActivator(
            ActivatorBuilder().setSsid(thingDeviceActiveBuilder.getSsid())
                .setContext(thingDeviceActiveBuilder.getContext())
                .setPassword(thingDeviceActiveBuilder.getPassword())
                .setTimeOut(thingDeviceActiveBuilder.getTimeOut())
                .setToken(thingDeviceActiveBuilder.getToken())
                .setListener(object : IThingSmartActivatorListener {
                    override fun onError(code: String?, error: String?) {
                        loge("onError: code = $code  msg = $error ")
                        // 1007：激活受限，错误信息为受限设备列表的 JSON
                        if ("1007" == code) {
                            // The error text is read as a JSON array of limit beans; if it parses
                            // to null or an empty list, the listener hears nothing for this error.
                            val data = JSON.parseArray(
                                error,
                                ThingDeviceActiveLimitBean::class.java
                            )
                            if (data != null && !data.isEmpty()) {
                                for (dev in data) {
                                    // Limits rejected by cacheLimit are dropped; the others are
                                    // tagged EZ_NO_BIND and reported one call each.
                                    if (cacheLimit(dev)) {
                                        dev.setMode(ThingDeviceActiveModeEnum.EZ_NO_BIND)
                                        thingDeviceActiveBuilder.getListener().onActiveLimited(dev)
                                    }
                                }
                            }
                        } else {
                            // Any code other than 1007, null included, goes out as an error bean
                            // with the raw code and message.
                            thingDeviceActiveBuilder.getListener().onActiveError(
                                buildErrorBean(
                                    code,
                                    error,
                                    ThingDeviceActiveModeEnum.EZ_NO_BIND
                                )
                            )
                        }
                    }

                    // Step events are ignored.
                    override fun onStep(step: String, data: Any) {}
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        logStep("onSuccess: deviceBean = " + deviceBean.name)
                        // Success reaches the listener only when cacheDevice returns true.
                        if (cacheDevice(deviceBean)) {
                            thingDeviceActiveBuilder.getListener().onActiveSuccess(deviceBean)
                        }
                    }
                })
        )
        activator?.start()
    }

    /**
     * The order matters: the SDK activator is halted first, then the base-class cache is cleared.
     */
    override fun stop() {
        logStep("stop")
        activator?.stop()
        clearCache()
    }
}
