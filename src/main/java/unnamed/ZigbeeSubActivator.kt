/*
 * Activates one Zigbee sub-device through a multi-mode activator obtained from
 * ThingActivatorDeviceCoreKit. start validates the builder and saves the device's uniqueId.
 * startZigbee fills a MultiModeActivatorBean from the scanned device and the builder and starts
 * activation, and its listener turns the outcome into a success, a limited-bind report or an
 * error. stop uses the saved uniqueId to stop activation.
 */
package unnamed

import android.text.TextUtils

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean

internal class ZigbeeSubActivator:BaseActiveUseCase() {

    /**
     * Set by start after validation and used by stop and in error reports; null until start passes
     * validation.
     */
    private var uniqueId : String?=null
    override fun start(builder: ThingDeviceActiveBuilder) {
        logi("start: ${builder}", "MultModeActivateUseCase")
        // Needs a scan device bean and a positive relationId. Otherwise INVALID_PARAMETER is
        // reported and uniqueId stays unchanged.
        if (builder.thingActivatorScanDeviceBean==null || builder.relationId<=0){
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,"",
                    ThingDeviceActiveModeEnum.ZIGBEE_SUB
                )
            )
            return
        }
        uniqueId = builder.thingActivatorScanDeviceBean.uniqueId
        startZigbee(builder)
    }

    override fun stop() {
        logStep("stop")
        // A multi-mode activator is requested from the kit again here rather than kept from
        // startZigbee; the stop is addressed by uniqueId.
        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator()?.stopActivator(uniqueId)
        clearCache()
    }

    private fun startZigbee(builder: ThingDeviceActiveBuilder) {
        // Stored discovery data, when found, replaces builder.scanDeviceBean; otherwise the
        // builder's own scanDeviceBean is used as is.
        val data = ScanDataStore.getDiscoverData(builder.thingActivatorScanDeviceBean)
        if (data!=null){
            builder.scanDeviceBean = data.scanDeviceBean
        }
        val mDeviceInfoBean = builder.scanDeviceBean
        val multiModeActivatorBean = MultiModeActivatorBean()
        multiModeActivatorBean.deviceType = mDeviceInfoBean.deviceType
        multiModeActivatorBean.uuid = mDeviceInfoBean.uuid
        multiModeActivatorBean.address = mDeviceInfoBean.address
        multiModeActivatorBean.mac = mDeviceInfoBean.mac
        // relationId becomes homeId and builder.gwId becomes devId.
        multiModeActivatorBean.homeId = builder.relationId
        multiModeActivatorBean.devId = builder.gwId
        // Phase one has a fixed 60000 ms limit, while the overall timeout comes from timeOut in
        // seconds, e.g. 100 becomes 100000 ms.
        multiModeActivatorBean.phase1Timeout = (60 * 1000).toLong()
        multiModeActivatorBean.timeout = builder.timeOut.toLong() * 1000
        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator()
            ?.startActivator(
                multiModeActivatorBean, object : IMultiModeActivatorListener {

                    override fun onFailure(code: Int, msg: String?, handle: Any?) {
                        loge("onError: errorCode = ${code}  errorMsg = ${msg} ")
                        // A ConfigErrorBean with DEVICE_ALREADY_BIND or
                        // GUEST_NOT_SUPPORT_STRONG_BIND is reported through onActiveLimited, using
                        // that bean's details and the builder's uuid, and no error callback
                        // follows.
                        if (handle != null && handle is ConfigErrorBean) {
                            val errorBean: ConfigErrorBean = handle
                            if (TextUtils.equals(
                                    errorBean.errorCode,
                                    "DEVICE_ALREADY_BIND"
                                ) || TextUtils.equals(
                                    errorBean.errorCode,
                                    "GUEST_NOT_SUPPORT_STRONG_BIND"
                                )
                            ) {
                                val limitBean = ThingDeviceActiveLimitBean()
                                limitBean.errorCode = errorBean.errorCode
                                limitBean.errorMsg = errorBean.errorMsg
                                limitBean.iconUrl = errorBean.iconUrl
                                limitBean.id = errorBean.devId
                                limitBean.name = errorBean.name
                                limitBean.uuid = builder.uuid
                                limitBean.mode = ThingDeviceActiveModeEnum.ZIGBEE_SUB
                                builder.listener.onActiveLimited(
                                    limitBean
                                )
                                return
                            }
                        }
                        // The password flag is true only when the numeric code, as text, equals
                        // the WIFI_PASSWORD_ERROR code.
                        val isPasswordError =
                            TextUtils.equals(code.toString(), ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode)
                        // Other failures, including limit codes that arrive without a
                        // ConfigErrorBean handle, are reported with uniqueId as the device key.
                        builder.listener.onActiveError(
                            buildErrorBean(
                                code.toString(),
                                msg,
                                ThingDeviceActiveModeEnum.ZIGBEE_SUB,
                                uniqueId,
                                isPasswordError
                            )
                        )
                    }

                    override fun onSuccess(deviceBean: DeviceBean?) {
                        logStep("onSuccess: deviceBean : ${deviceBean?.name}")
                        builder.listener.onActiveSuccess(deviceBean!!)
                    }
                })
    }
}
