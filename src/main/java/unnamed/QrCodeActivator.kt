/*
 * Activates a device by its uuid through the core kit's QR code activator, binding it to the home
 * given by relationId, and reports results to builder.listener tagged with mode QR. Besides
 * success and error, its listener relays intermediate steps. A bind step yields onBind with the
 * device id, and a find step yields onFind. stop stops the activator and clears the base class
 * cache.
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
import com.calverex.smart.home.sdk.builder.ThingQRCodeActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class QrCodeActivator : BaseActiveUseCase() {
    private var qrActivator: IThingActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        // Both a non-blank uuid and a positive relationId are required; relationId is then passed
        // on as the home id.
        if (TextUtils.isEmpty(builder.uuid) || builder.relationId <= 0L) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.QR
                )
            )
            return
        }

        val qrActivatorBuilder: ThingQRCodeActivatorBuilder =
            ThingQRCodeActivatorBuilder().setUuid(builder.uuid)
                .setHomeId(builder.relationId)
                .setContext(builder.context).setTimeOut(builder.timeOut)
                .setListener(object : IThingSmartActivatorListener {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        loge("onError: code = $errorCode  msg = $errorMsg ")
                        // For error "1007", errorMsg carries a JSON array of limit beans. Each
                        // limit that cacheLimit accepts is marked QR and reported, and a null or
                        // empty array produces no callback.
                        if ("1007" == errorCode) {
                            val limits: List<ThingDeviceActiveLimitBean>? =
                                JSON.parseArray(errorMsg, ThingDeviceActiveLimitBean::class.java)
                            if (limits != null && !limits.isEmpty()) {
                                for (limit in limits) {
                                    if (cacheLimit(limit)) {
                                        limit.mode = ThingDeviceActiveModeEnum.QR
                                        builder.listener.onActiveLimited(
                                            limit
                                        )
                                    }
                                }
                            }
                        } else {
                            // All other codes, null included, become an error bean.
                            builder.listener.onActiveError(
                                this@QrCodeActivator.buildErrorBean(
                                    errorCode,
                                    errorMsg,
                                    ThingDeviceActiveModeEnum.QR
                                )
                            )
                        }
                    }

                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        logStep("onSuccess: deviceBean = ${deviceBean.name}")
                        // Reported only when cacheDevice returns true.
                        if (cacheDevice(deviceBean)) {
                            builder.listener.onActiveSuccess(deviceBean)
                        }
                    }

                    override fun onStep(step: String, data: Any) {
                        // Each step name fixes its payload type: device_bind_success must carry a
                        // DeviceBean and device_find a String, or the cast throws. Any other step
                        // name is ignored.
                        if (step == "device_bind_success") {
                            builder.listener.onBind((data as DeviceBean).devId)
                        } else if (step == "device_find") {
                            builder.listener.onFind(data as String)
                        }
                    }
                })

        // Created only after validation passes, so stop finds it null if start returned early.
        qrActivator = ThingActivatorDeviceCoreKit.getActivatorInstance()
            .newQRCodeDevActivator(qrActivatorBuilder)
        qrActivator?.start()
    }

    override fun stop() {
        logStep("stop")
        qrActivator?.stop()

        clearCache()
    }
}
