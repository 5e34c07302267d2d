/*
 * Runs Lightning activation from scanned devices. Each requested scan bean is looked up in
 * ScanDataStore, and the resolved LightningSearchBean entries are collected into searchBeans.
 * After getOrCreateToken supplies a token, the Lightning activator is started with them. SDK
 * errors and successes are turned into builder.listener calls, with limits and devices passed on
 * only when the cache helpers accept them. stop halts the activator, then calls proceedCurrent and
 * clearCache.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.home.sdk.api.IThingLightningActivator
import com.calverex.smart.home.sdk.bean.LightningSearchBean
import com.calverex.smart.home.sdk.builder.ThingLightningDevActivatorBuilder
import com.calverex.smart.sdk.api.IThingDevActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean

class LightningDeviceActiveUsecase : BaseActiveUseCase() {
    private var lightningActivator: IThingLightningActivator? = null
    /**
     * Filled by start and passed whole to the activator builder.
     */
    private val searchBeans: MutableList<LightningSearchBean> = ArrayList<LightningSearchBean>()

    override fun start(builder: ThingDeviceActiveBuilder) {
        // A null or empty request list returns quietly, with no listener call.
        if (builder.lightningSearchBeans == null || builder.lightningSearchBeans.isEmpty()) {
            loge("thingActivatorScanDeviceBean != null ,lightningSearchBeans is null")
            return
        }
        for (scanDeviceBean in builder.lightningSearchBeans) {
            val searchDeviceInfoBean: SearchDeviceInfoBean =
                ScanDataStore.getSearchInfo(scanDeviceBean) ?: continue
            val searchBean: LightningSearchBean =
                searchDeviceInfoBean.lightningSearchBean
            searchBeans.add(searchBean)
        }
        // If no bean resolved, the caller gets INVALID_PARAMETER with an empty message. For
        // example, three requested beans with none stored end here.
        if (searchBeans.isEmpty()) {
            logi("lightningSearchBeans is null", "LightningDeviceActiveUsecase")
            builder.listener.onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.LIGHTNING
                )
            )
            return
        }
        // activateLightning runs only when getOrCreateToken invokes this lambda.
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.LIGHTNING) {
            activateLightning(
                builder
            )
        }
    }

    override fun stop() {
        logi("stop")
        // Before activateLightning has run, lightningActivator is null and only the cleanup calls
        // take effect.
        lightningActivator?.stopActive()
        proceedCurrent()
        clearCache()
    }


    private fun activateLightning(builder: ThingDeviceActiveBuilder) {
        val lightningDevActivatorBuilder: ThingLightningDevActivatorBuilder =
            ThingLightningDevActivatorBuilder()
                .setLightningSearchBeanList(searchBeans)
                .setTimeOut(builder.timeOut)
                .setToken(builder.token)
                .setListener(object : IThingDevActivatorListener {
                    override fun onError(errorCode: String?, errorMsg: String?) {
                        loge("onError : errorcode: $errorCode  ----- errorMsg: $errorMsg")
                        // Code 1007 puts a JSON array of limit beans in errorMsg. Each bean is
                        // tagged LIGHTNING and reported only when cacheLimit returns true, so a
                        // null or empty array reports nothing.
                        if ("1007" == errorCode) {
                            val limitList: List<ThingDeviceActiveLimitBean>? = JSON.parseArray(
                                errorMsg,
                                ThingDeviceActiveLimitBean::class.java
                            )
                            if (null != limitList && limitList.isNotEmpty()) {
                                for (bean: ThingDeviceActiveLimitBean in limitList) {
                                    if (cacheLimit(bean)) {
                                        bean.setMode(ThingDeviceActiveModeEnum.LIGHTNING)
                                        builder.listener.onActiveLimited(bean)
                                    }
                                }
                            }
                        } else {
                            // Every other code, null included, is passed on as an error bean with
                            // the raw code and message.
                            builder.listener.onActiveError(
                                buildErrorBean(
                                    errorCode, errorMsg,
                                    ThingDeviceActiveModeEnum.LIGHTNING
                                )
                            )
                        }
                    }

                    override fun onActiveSuccess(deviceBean: DeviceBean) {
                        logi("onActiveSuccess : " + deviceBean.getName())
                        // The device reaches the caller only if cacheDevice returns true for it.
                        if (cacheDevice(deviceBean)) {
                            builder.listener.onActiveSuccess(deviceBean)
                        }
                    }
                })
        val activator: IThingLightningActivator =
            ThingActivatorDeviceCoreKit.getActivatorInstance().newLightningActivator()
        activator.startActive(lightningDevActivatorBuilder)
        // Stored after startActive so that stop can reach this activator.
        lightningActivator = activator
    }

    companion object
}
