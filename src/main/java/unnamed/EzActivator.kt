/*
 * Runs EZ-mode activation. start either answers at once from a device cached by an earlier scan,
 * or builds an SDK multi-activator from the builder and relays its callbacks to builder.listener.
 * The activator is kept in a field so stop can halt it, and stop also clears the base class cache.
 * Success and limit reports go to the listener only when cacheDevice or cacheLimit returns true.
 */
package unnamed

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
import com.calverex.smart.sdk.enums.ActivatorModelEnum

class EzActivator : BaseActiveUseCase() {

    private var activator: IThingActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        // If the caller passes a scanned device and ScanDataStore.takeDevice returns a stored bean
        // for it, success is reported straight away and no activator is created, so the activator
        // field stays null.
        if (builder.thingActivatorScanDeviceBean != null) {
            val bean = ScanDataStore.takeDevice(builder.thingActivatorScanDeviceBean)
            if (bean != null) {
                builder.listener.onActiveSuccess(bean)
                return
            }
        }
        // Both ssid and token are required: a null or empty value ends here with INVALID_PARAMETER
        // and an empty message, and nothing is started. The password is not checked.
        if (builder.ssid.isNullOrEmpty() || builder.token.isNullOrEmpty()) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.EZ
                )
            )
        } else {
            val activatorBuilder = ActivatorBuilder()
                .setSsid(builder.ssid)
                .setContext(builder.context)
                .setPassword(builder.password)
                .setActivatorModel(ActivatorModelEnum.THING_EZ)
                .setTimeOut(builder.timeOut)
                .setToken(builder.token)
                .setExtendsData(builder.extensions)
                .setListener(object : IThingSmartActivatorListener {
                    // Only two step names are relayed. For device_bind_success, data is cast to
                    // DeviceBean and its devId goes to onBind. For device_find, data is cast to
                    // String for onFind. Other steps are dropped, and data of the wrong type
                    // throws ClassCastException.
                    override fun onStep(step: String, data: Any) {
                        if ("device_bind_success" == step) {
                            builder.listener.onBind((data as DeviceBean).getDevId())
                        } else if ("device_find" == step) {
                            builder.listener.onFind(data as String)
                        }
                    }

                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        logStep("onActiveSuccess : " + deviceBean.getName() + "," + deviceBean.devId)
                        // cacheDevice gates the callback, so a device it rejects is logged but
                        // produces no onActiveSuccess.
                        if (cacheDevice(deviceBean)) {
                            builder.listener.onActiveSuccess(deviceBean)
                        }
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        loge("onError : errorcode = $errorCode,errorMsg = $errorMsg")
                        // "1007": activation limited, errorMsg carries the limit beans as JSON
                        if ("1007" == errorCode) {
                            val limitBeans = JSON.parseArray(
                                errorMsg, ThingDeviceActiveLimitBean::class.java
                            )
                            // A null or empty parse result returns without calling any listener
                            // method.
                            if (limitBeans == null || limitBeans.isEmpty()) return
                            for (limitBean in limitBeans) {
                                if (cacheLimit(limitBean)) {
                                    // Each limit bean that cacheLimit accepts is set to EZ mode
                                    // before it is forwarded; rejected beans are skipped silently.
                                    limitBean.mode = ThingDeviceActiveModeEnum.EZ
                                    builder.listener.onActiveLimited(limitBean)
                                }
                            }
                        } else {
                            builder.listener.onActiveError(
                                buildErrorBean(errorCode, errorMsg, ThingDeviceActiveModeEnum.EZ)
                            )
                        }
                    }
                })

            activator = ThingActivatorDeviceCoreKit.getActivatorInstance()
                    .newMultiActivator(activatorBuilder)
            activator?.start()
        }
    }

    /**
     * stop can be called before start or after an early return. In that case activator?.stop()
     * does nothing, but logStep and clearCache still run.
     */
    override fun stop() {
        logStep("stop")
        activator?.stop()
        clearCache()
    }
}
