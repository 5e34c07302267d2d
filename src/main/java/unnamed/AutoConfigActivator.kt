/*
 * Runs an auto-config activation for a list of device ids and reports the outcome through the
 * listener held by the incoming ThingDeviceActiveBuilder. start first asks ScanDataStore for a
 * device already stored under the scanned bean's uniqueId; a hit is reported as success at once,
 * and no SDK activator is created. Otherwise it checks the device list and token, then builds an
 * SDK activator whose listener turns SDK errors, limited devices and successes into calls on the
 * builder's listener, all tagged FREE_PASS, and starts it. stop halts that activator and clears
 * the base-class cache.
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
import com.calverex.smart.home.sdk.builder.ThingAutoConfigActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class AutoConfigActivator : BaseActiveUseCase() {
    /**
     * Set only when start gets past validation, so stop's call on it does nothing if start
     * returned early.
     */
    private var activator: IThingActivator? = null
    override fun start(thingDeviceActiveBuilder: ThingDeviceActiveBuilder) {
        val deviceScanBean = thingDeviceActiveBuilder.getThingActivatorScanDeviceBean()
        if (deviceScanBean != null) {
            // takeDevice removes the entry as it reads it, so a stored device gives success only
            // once; a second start with the same bean falls through to a full activation.
            ScanDataStore.takeDevice(deviceScanBean)?.let {
                thingDeviceActiveBuilder.getListener().onActiveSuccess(it)
                return
            }

        }
        // A null or empty device list, or an empty token, fails fast with INVALID_PARAMETER and an
        // empty message before any activator exists.
        if (thingDeviceActiveBuilder.getDevList() == null || thingDeviceActiveBuilder.getDevList().isEmpty() || TextUtils.isEmpty(
                thingDeviceActiveBuilder.getToken()
            )
        ) {
            thingDeviceActiveBuilder.getListener().onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "", ThingDeviceActiveModeEnum.FREE_PASS
                )
            )
            return
        }
        // Context, ids, token and timeout are passed through from the incoming builder unchanged.
        activator = ThingActivatorDeviceCoreKit.getActivatorInstance()
            .newAutoConfigDevActivator(
                ThingAutoConfigActivatorBuilder()
                    .setContext(thingDeviceActiveBuilder.getContext())
                    .setDevIds(thingDeviceActiveBuilder.getDevList())
                    .setToken(thingDeviceActiveBuilder.getToken())
                    .setTimeOut(thingDeviceActiveBuilder.getTimeOut())
                    .setListener(object : IThingSmartActivatorListener {
                        override fun onError(code: String?, error: String?) {
                            loge("onError: errorCode = $code  errorMsg = $error ")
                            // 1007：激活受限，错误信息为受限设备列表的 JSON
                            if ("1007" == code) {
                                // The error text is parsed as an array of limit beans; a null or
                                // empty result sends nothing to the listener, neither a limit nor
                                // an error.
                                val data = JSON.parseArray(
                                    error,
                                    ThingDeviceActiveLimitBean::class.java
                                )
                                if (data != null && !data.isEmpty()) {
                                    for (dev in data) {
                                        // Only limits that cacheLimit accepts are reported, each
                                        // tagged FREE_PASS first; if three limits arrive and
                                        // cacheLimit accepts two, onActiveLimited is called twice.
                                        if (cacheLimit(dev)) {
                                            dev.setMode(ThingDeviceActiveModeEnum.FREE_PASS)
                                            thingDeviceActiveBuilder.getListener()
                                                .onActiveLimited(dev)
                                        }
                                    }
                                }
                            } else {
                                // Every other code, including a null one, goes out as an error
                                // bean carrying the raw code and message.
                                thingDeviceActiveBuilder.getListener().onActiveError(
                                    buildErrorBean(
                                        code,
                                        error,
                                        ThingDeviceActiveModeEnum.FREE_PASS
                                    )
                                )
                            }
                        }

                        // Progress steps from the SDK are dropped.
                        override fun onStep(step: String?, data: Any?) {}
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
     * Safe to call before start: the activator call is skipped and only clearCache runs.
     */
    override fun stop() {
        logStep("stop")
        activator?.stop()
        clearCache()
    }
}
