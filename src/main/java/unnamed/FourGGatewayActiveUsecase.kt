/*
 * Runs 4G gateway activation. It checks for a token, wraps the caller's listener in an SDK
 * activator listener, logs and passes the APN settings, then builds and starts an activator that
 * is kept for stop. SDK steps, errors and successes are turned into builder.listener calls, and
 * limits and devices are forwarded only when the cache helpers accept them. stop halts the
 * activator and then calls proceedCurrent and clearCache.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ApnInfoActiveBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.PauseStateData
import com.calverex.smart.sdk.enums.ActivatorModelEnum
import com.calverex.smart.activator.core.kit.utils.loge

class FourGGatewayActiveUsecase : BaseActiveUseCase() {
    private var activator: IThingActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        // Without a token nothing starts, and the caller gets an INVALID_PARAMETER error with an
        // empty message.
        if (TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.THING_4G_GW
                )
            )
            return
        }
        val iThingSmartActivatorListener: IThingSmartActivatorListener =
            object : IThingSmartActivatorListener {
                override fun onStep(step: String, data: Any) {
                    logi("Thing4GGateway onStep, step: $step，$data")
                    // Only these two step names are forwarded, and their data is cast to String.
                    // All other steps are only logged.
                    if ("device_find" == step) builder.listener.onBind(data as String)
                    else if ("AP_CFG_4G_START_DIAL_UP" == step) builder.listener.onFind(data as String)
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    loge("Thing4GGateway onError : errorcode = $errorCode,errorMsg = $errorMsg")
                    // Code 1007 carries a JSON array of limit beans in errorMsg. Each bean is
                    // tagged THING_4G_GW and reported only if cacheLimit returns true, so a null
                    // or empty array reports nothing.
                    if ("1007" == errorCode) {
                        val list: List<ThingDeviceActiveLimitBean>? = JSON.parseArray(
                            errorMsg,
                            ThingDeviceActiveLimitBean::class.java
                        )
                        if (null != list && list.isNotEmpty()) {
                            for (bean: ThingDeviceActiveLimitBean in list) {
                                if (cacheLimit(bean)) {
                                    bean.setMode(ThingDeviceActiveModeEnum.THING_4G_GW)
                                    builder.listener.onActiveLimited(bean)
                                }
                            }
                        }
                    } else {
                        // Any other code, null included, becomes an error bean holding the raw
                        // code and message.
                        builder.listener.onActiveError(
                            buildErrorBean(
                                errorCode, errorMsg, ThingDeviceActiveModeEnum.THING_4G_GW
                            )
                        )
                    }
                }

                override fun onActiveSuccess(deviceBean: DeviceBean) {
                    logi("Thing4GGateway onSuccess: deviceBean = " + deviceBean.getName())
                    // Success is forwarded only when cacheDevice returns true for this device.
                    if (cacheDevice(deviceBean)) {
                        builder.listener.onActiveSuccess(deviceBean)
                    }
                }

                override fun onActivatorStatePauseCallback(activatorPauseBean: PauseStateData?) {
                    logi("onActivatorStatePauseCallback, state: $activatorPauseBean")
                }
            }


        val config: ApnInfoActiveBean? = builder.apnInfoActiveBean
        // The password is replaced by a fixed mask in the log, while the other APN fields are
        // written out.
        if (config != null) {
            logi(
                ("Thing4GGateway apnInfoActiveBean:apnCompany:"
                        + config.apnCompany + ",apnName:" + config.apnName + ",apnUsername:"
                        + config.apnUsername + ",apnPwd:******")
            )
        }

        // With no apnInfoActiveBean, the ?. calls pass null for the operator, APN name, username
        // and password.
        val activatorBuilder = ActivatorBuilder()
            .setContext(builder.context)
            .setOper(builder.apnInfoActiveBean?.apnCompany)
            .setApn(builder.apnInfoActiveBean?.apnName)
            .setUsername(builder.apnInfoActiveBean?.apnUsername)
            .setPassword(builder.apnInfoActiveBean?.apnPwd)
            .setActivatorModel(ActivatorModelEnum.THING_4G_GATEWAY)
            .setTimeOut(builder.timeOut)
            .setToken(builder.token)
            .setSecurityConfig(builder.securityConfig)
            .setListener(iThingSmartActivatorListener)
        // The activator is kept so that stop can halt it; if start returned early, stop skips it.
        activator = ThingActivatorDeviceCoreKit.getActivatorInstance().newActivator(activatorBuilder)
        activator?.start()
    }

    override fun stop() {
        logi("Thing4GGateway stop")
        // The SDK activator is stopped before proceedCurrent and clearCache run.
        activator?.stop()
        proceedCurrent()
        clearCache()
    }
}
