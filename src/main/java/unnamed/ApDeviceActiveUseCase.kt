/*
 * Runs AP-mode device activation through a single stored activator. start checks the ssid and
 * token, then builds an activator whose listener turns SDK callbacks into calls on the builder's
 * listener, keeps it in thingActivator and starts it. requestWifiList and resumeActive both act
 * through that stored activator, so they do nothing until start has created it. stop stops the
 * activator, clears the cache and then calls proceedCurrent.
 */
package unnamed

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingDeviceStatePauseActiveListener
import com.calverex.smart.home.sdk.bean.ApHandlerBean
import com.calverex.smart.home.sdk.bean.WiFiInfoBean
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingSmartAPSendInfoListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.PauseStateData
import com.calverex.smart.sdk.enums.ActivatorModelEnum
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge

class ApDeviceActiveUseCase : BaseActiveUseCase(), IDeviceActiveResumeExt {

    /**
     * Assigned only by start and never reset here; while it is null, every method that uses it is
     * a silent no-op.
     */
    private var thingActivator: IThingActivator? = null

    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        // If start has not run, neither callback method is invoked, so the caller gets no answer
        // at all.
        thingActivator?.run {
            queryWifiList(
                ApHandlerBean.Builder().apply {
                    setSize(requestBean.size)
                    setTimeout(requestBean.timeout)
                }.build(),
                object : IThingResultCallback<List<WiFiInfoBean>> {
                    override fun onSuccess(result: List<WiFiInfoBean>?) {
                        // A null or empty SDK list reaches the caller as an empty list, never as
                        // null.
                        callback.onSuccess(convertWifiList(result))
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                        callback.onError(errorCode, errorMessage)
                    }
                }
            )
        }
    }

    /**
     * Resumes the paused configuration with the ssid and pwd from the resume builder, reusing the
     * activator created by start.
     */
    override fun resumeActive(builder: ThingResumeActiveBuilder) {
        val apHandlerBean = ApHandlerBean.Builder()
            .setSsid(builder.ssid)
            .setPassword(builder.pwd)
            .build()
        thingActivator?.resumeAPConfigWifi(apHandlerBean)
    }

    override fun start(builder: ThingDeviceActiveBuilder) {
        // A null or empty ssid or token reports INVALID_PARAMETER with an empty message and
        // returns before any activator exists; the password may be empty.
        if (TextUtils.isEmpty(builder.getSsid()) || TextUtils.isEmpty(builder.getToken())) {
            builder.getListener().onActiveError(
                buildErrorBean(
                    ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,
                    "",
                    ThingDeviceActiveModeEnum.AP
                )
            )
            return
        }
        var listener: IThingSmartAPSendInfoListener = object : IThingSmartAPSendInfoListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                loge("onError : errorcode = $errorCode,errorMsg = $errorMsg")
                // For this code errorMsg is parsed as a JSON array of limit beans rather than
                // shown as text, and onActiveError is not called; a null or empty array ends the
                // callback with nothing reported.
                if ("1007" == errorCode) {
                    //设备数量达到上限
                    val data: List<ThingDeviceActiveLimitBean>? =
                        JSON.parseArray(errorMsg, ThingDeviceActiveLimitBean::class.java)
                    if (data == null || data.isEmpty()) {
                        return
                    }
                    // Only beans for which cacheLimit returns true are tagged with AP mode and
                    // forwarded, one onActiveLimited call per bean.
                    data.forEach { bean ->
                        if (cacheLimit(bean)) {
                            bean.mode = ThingDeviceActiveModeEnum.AP
                            builder.getListener().onActiveLimited(bean)
                        }
                    }
                } else {
                    builder.getListener().onActiveError(
                        buildErrorBean(
                            errorCode,
                            errorMsg,
                            ThingDeviceActiveModeEnum.AP
                        )
                    )
                }
            }

            override fun onActiveSuccess(deviceBean: DeviceBean) {
                logd("onSuccess: deviceBean = ${deviceBean.name}")
                // The listener hears of the device only when cacheDevice returns true.
                if (cacheDevice(deviceBean)) {
                    builder.listener.onActiveSuccess(deviceBean)
                }
            }

            override fun onStep(step: String, data: Any) {
                // Only these two step names are acted on and any other step is ignored; data is
                // cast unchecked, so a different type throws ClassCastException.
                when (step) {
                    "device_find" -> {
                        // 找到设备的熱點
                        builder.listener.onFind(data as String)
                    }

                    "device_bind_success" -> {
                        // 綁定成功
                        builder.listener.onBind((data as DeviceBean).devId)
                    }
                }
            }

            override fun didPassWIFIToSecurityLevelDeviceWithUUID(sl: Int, uuid: String?) {
                // 不处理安全等级
            }

            override fun onActivatorStatePauseCallback(stateData: PauseStateData?) {
                logd("onActivatorStatePauseCallback, state: $stateData")
                super.onActivatorStatePauseCallback(stateData)
                // A null stateData throws NullPointerException here; a null uuid becomes an empty
                // string.
                val stg = stateData!!.configStage
                val state: Int = stateData.status
                val uuid = stateData.uuid ?: ""
                val pauseStateBean = ThingActivatorPauseStateBean(uuid, stg, state)
                // Forwarded only when the listener also implements the pause interface; otherwise
                // the state is only logged.
                if (builder.getListener() is IThingDeviceStatePauseActiveListener) {
                    (builder.getListener() as IThingDeviceStatePauseActiveListener).onActivatorStatePauseCallback(pauseStateBean)
                }
            }
        }

        // The activator model is always THING_AP for this use case.
        var activeModelEnum: ActivatorModelEnum = ActivatorModelEnum.THING_AP

        val activatorBuilder = ActivatorBuilder()
            .setSsid(builder.getSsid())
            .setContext(builder.getContext())
            .setPassword(builder.getPassword())
            .setActivatorModel(activeModelEnum)
            .setTimeOut(builder.getTimeOut().toLong())
            .setToken(builder.getToken())
            .setExtendsData(builder.getExtensions())
            .setSecurityConfig(builder.getSecurityConfig())
            .setListener(listener)
        // Each start builds a new activator and overwrites the field; the start call only runs
        // after the assignment.
        thingActivator = ThingActivatorDeviceCoreKit.getActivatorInstance()
            .newActivator(activatorBuilder)
        thingActivator?.start()
    }

    override fun stop() {
        logd("stop")
        thingActivator?.stop()
        // clearCache runs before proceedCurrent, so whatever proceedCurrent triggers sees an
        // emptied cache.
        clearCache()
        proceedCurrent()
    }

    private fun convertWifiList(wifiList: List<WiFiInfoBean>?): List<ThingActiveWifiInfoBean> {
        if (wifiList.isNullOrEmpty()) {
            return emptyList()
        }
        // Null elements are dropped; each remaining item keeps only its ssid, rssi and sec.
        return wifiList.filterNotNull().map {
            ThingActiveWifiInfoBean(
                ssid = it.ssid,
                rssi = it.rssi,
                sec = it.sec
            )
        }
    }
}
