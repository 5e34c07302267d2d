/*
 * Activates a device through the core kit's camera activator using only a token, with no Wi-Fi
 * name or password, and reports each result to builder.listener tagged with mode QC_NO_WIFI. The
 * listener built in start forwards successes and splits error code "1007" into per-limit
 * callbacks. Other codes become error beans. stop stops the activator and clears the base class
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
import com.calverex.smart.home.sdk.builder.ThingCameraActivatorBuilder
import com.calverex.smart.sdk.api.IThingCameraDevActivator
import com.calverex.smart.sdk.api.IThingSmartCameraActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class QcNoWifiActivator : BaseActiveUseCase() {
    /**
     * Assigned in start and stopped in stop; it stays null until start passes validation.
     */
    private var cameraActivator: IThingCameraDevActivator? = null

    override fun start(builder: ThingDeviceActiveBuilder) {
        // The token is the only required input; no ssid check applies in this mode.
        if (TextUtils.isEmpty(builder.token)) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.QC_NO_WIFI
                )
            )
            return
        }

        // 摄像头激活
        val cameraActivatorBuilder: ThingCameraActivatorBuilder =
            ThingCameraActivatorBuilder().setContext(builder.context)
                .setToken(builder.token).setTimeOut(builder.timeOut)
                .setExtendsData(builder.extensions)
                .setListener(object : IThingSmartCameraActivatorListener {
                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        logStep("onSuccess: deviceBean = ${deviceBean.name}")
                        // Forwarded only when cacheDevice returns true.
                        if (cacheDevice(deviceBean)) {
                            builder.listener.onActiveSuccess(deviceBean)
                        }
                    }

                    override fun onQRCodeSuccess(qrcodeUrl: String) {
                        // The QR code URL is only logged and never passed to builder.listener.
                        logStep("onQRCodeSuccess : $qrcodeUrl")
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        loge("onError: errorCode = $errorCode  errorMsg = $errorMsg ")
                        // Here errorMsg carries a JSON array of limit beans. Each limit that
                        // cacheLimit accepts gets mode QC_NO_WIFI before onActiveLimited, and a
                        // null or empty array reports nothing.
                        if ("1007" == errorCode) {
                            val limits: List<ThingDeviceActiveLimitBean>? =
                                JSON.parseArray(errorMsg, ThingDeviceActiveLimitBean::class.java)
                            if (limits != null && !limits.isEmpty()) {
                                for (limit in limits) {
                                    if (cacheLimit(limit)) {
                                        limit.mode = ThingDeviceActiveModeEnum.QC_NO_WIFI
                                        builder.listener.onActiveLimited(
                                            limit
                                        )
                                    }
                                }
                            }
                        } else {
                            // Any other code, null included, is reported as a generic error bean.
                            builder.listener.onActiveError(
                                this@QcNoWifiActivator.buildErrorBean(
                                    errorCode,
                                    errorMsg,
                                    ThingDeviceActiveModeEnum.QC_NO_WIFI
                                )
                            )
                        }
                    }
                })
        cameraActivator =
            ThingActivatorDeviceCoreKit.getActivatorInstance().newCameraDevActivator(
                cameraActivatorBuilder
            )
        cameraActivator?.start()
    }

    override fun stop() {
        logStep("stop")
        // Does nothing when start returned early; the cache is cleared either way.
        cameraActivator?.stop()
        clearCache()
    }
}
