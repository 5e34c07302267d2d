/*
 * Adds sub-devices under an existing gateway, preferring devices already held in ScanDataStore for
 * the entries in builder.subSearchBeans. If every entry yields a cached device, start reports
 * those devices and stops there. Otherwise it requires gwId, builds an SDK sub-device activator
 * with the builder's timeout and extensions, and switches it to install-code mode when both an
 * install code and a MAC are given. The activator's callbacks are translated onto
 * builder.listener. Successes must pass cacheDevice and list-style limits must pass cacheLimit
 * before being reported. stop stops the activator and calls clearCache.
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
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.SubDevInstallBean

/**
 * Description: 进行网关子设备添加，前提是已经有网关设备可添加子设备
 */
class SubDeviceScanTask : BaseActiveUseCase() {
    /**
     * Replaced on each start, so stop acts only on the most recent activator; before any start it
     * does nothing to it.
     */
    private var activator: IThingActivator? = null
    override fun start(builder: ThingDeviceActiveBuilder) {
        /*
            * 优先使用扫码数据
            * */

        val cacheBeans = builder.subSearchBeans
        if (!cacheBeans.isNullOrEmpty()) {
            // Entries for which takeDevice returns null are dropped, so cacheDevices can be
            // shorter than subSearchBeans.
            val cacheDevices = cacheBeans.mapNotNull { ScanDataStore.takeDevice(it) }.toList()
            if (cacheDevices.isNotEmpty()) {
                cacheDevices.forEach { bean ->
                    if (bean != null) {
                        logi("getDataFromCache,deviceName = ${bean.name}" + " , deviceId = ${bean.devId}")
                        builder.listener.onActiveSuccess(bean)
                    }
                }
            }
            // The method returns only when every requested entry was found. With 3 requested and 3
            // found it ends here. With 3 requested and 2 found, the two are reported and a live
            // activation still follows.
            if (cacheDevices.size == builder.subSearchBeans.size && (!builder.subSearchBeans.isNullOrEmpty())) return
        }


        // This check comes after any cached devices have already been reported, so a missing gwId
        // can produce successes followed by an INVALID_PARAMETER error.
        if (TextUtils.isEmpty(builder.gwId)) {
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.SUB
                )
            )
            return
        }
        val subDevActivatorBuilder = ThingGwSubDevActivatorBuilder()
            .setDevId(builder.gwId)
            .setTimeOut(builder.timeOut)
            .setExtensions(builder.extensions)
            .setListener(object : IThingSmartActivatorListener {
                override fun onActiveSuccess(devResp: DeviceBean) {
                    logStep("onSuccess: deviceBean = ${devResp.name}")
                    // A device reaches the listener only when cacheDevice returns true.
                    if (cacheDevice(devResp)) {
                        builder.listener.onActiveSuccess(devResp)
                    }
                }

                override fun onError(errorCode: String?, errorMsg: String?) {
                    loge("onError: code = $errorCode  msg = $errorMsg ")
                    // For code 1007 the message is parsed as a JSON array of limit beans. Each
                    // bean accepted by cacheLimit is tagged SUB and reported on its own. A null or
                    // empty array reports nothing.
                    if ("1007" == errorCode) {
                        val limitBeans = JSON.parseArray(
                            errorMsg, ThingDeviceActiveLimitBean::class.java
                        )
                        if (limitBeans.isNullOrEmpty()) return
                        limitBeans.forEach { limitBean ->
                            if (cacheLimit(limitBean)) {
                                limitBean.mode = ThingDeviceActiveModeEnum.SUB
                                builder.listener.onActiveLimited(limitBean)
                            }
                        }
                    } else if (isSameErrorCode("1008", errorCode)) {
                        // For code 1008 the message is parsed as a single limit object, which is
                        // reported without a cacheLimit check.
                        val limitBean = JSON.parseObject(
                            errorMsg, ThingDeviceActiveLimitBean::class.java
                        )
                        if (limitBean != null) {
                            limitBean.mode = ThingDeviceActiveModeEnum.SUB
                            builder.listener.onActiveLimited(limitBean)
                        }
                    } else {
                        // Any other code, including a null one, is passed through as an ordinary
                        // error.
                        builder.listener.onActiveError(buildErrorBean(errorCode, errorMsg, ThingDeviceActiveModeEnum.SUB))
                    }
                }

                // Only two step names are used. For "device_bind_success" the data must be a
                // DeviceBean, and for "device_find" it must be a String. Other steps are ignored.
                override fun onStep(step: String, data: Any) {
                    if ("device_bind_success" == step) {
                        builder.listener.onBind((data as DeviceBean).devId)
                    } else if ("device_find" == step) {
                        builder.listener.onFind((data as String))
                    }
                }
            })

        // Install-code mode needs both installCode and subDevMac. It sends one install bean with
        // reqType "scan_code" and type 1, and the manufacturer info falls back to "none" when pid
        // is empty.
        if (!TextUtils.isEmpty(builder.installCode) && !TextUtils.isEmpty(builder.subDevMac)) {
            val installBean = SubDevInstallBean()
            installBean.installcode = builder.installCode
            installBean.mac = builder.subDevMac
            installBean.manufaturer_info = if (TextUtils.isEmpty(builder.pid)) "none" else builder.pid
            val subInstallBeans = arrayListOf(installBean)
            subDevActivatorBuilder.reqType = "scan_code"
            subDevActivatorBuilder.setType(1).subInstallCodes = subInstallBeans
        }
        // The activator is created only after the builder is fully configured, because it is built
        // from that builder.
        activator = ThingActivatorDeviceCoreKit.getActivatorInstance().newThingGwActivator()
            .newSubDevActivator(subDevActivatorBuilder)
        activator?.start()
    }

    override fun stop() {
        logStep("stop")
        activator?.stop()
        // clearCache runs after the activator is stopped.
        clearCache()
    }
}
