/*
 * Activates BLE or Wi-Fi devices through the core kit's multi-mode activator and serves Wi-Fi list
 * and resume requests for the same flow. start validates ssid, scan bean and relationId, looks up
 * discovery data in ScanDataStore and defaults a null password to an empty string. After a token
 * is obtained, realActivate fills a MultiModeActivatorBean and starts activation with a listener
 * that forwards pause states, success, limits and errors. uniqueId is shared state: start and
 * queryDeviceConfig write it, while stop, the callbacks and queryWifiList read it. requestWifiList
 * chooses between a device-config query and a plain Wi-Fi scan by whether a scan bean is supplied.
 */
package unnamed

import android.text.TextUtils
import com.calverex.sdk.os.ThingOSActivator
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.resumeactive.IDeviceActiveResumeExt
import com.calverex.smart.activator.core.kit.active.resumeactive.ThingResumeActiveBuilder
import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.bean.WifiInfoRequestBean
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.activator.core.kit.listener.IThingDeviceStatePauseActiveListener
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.android.ble.api.ConfigErrorBean
import com.calverex.smart.android.ble.api.WiFiInfo
import com.calverex.smart.android.ble.bean.QueryWifiSetting
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IExtMultiModeActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder
import com.calverex.smart.sdk.bean.PauseStateData
import com.calverex.smart.sdk.bean.ResumeActivatorBean
import com.calverex.smart.activator.core.kit.utils.loge

/**
 * Desc: 蓝牙或WiFi设备 配网 用例
 */
class MultiModeActivateUseCase : BaseActiveUseCase(), IDeviceActiveResumeExt {

    /**
     * log tag
     */
    companion object {
        /**
         * Passed as the tag only by stop's log call, because the other log calls give no tag.
         */
        private const val TAG = "MultModeActivateUseCase"
    }

    /**
     * 配网id
     */
    private var uniqueId: String? = null

    /**
     * 开始配网
     */
    override fun start(builder: ThingDeviceActiveBuilder) {
        // An empty ssid, a missing scan bean or a relationId of zero or less fails at once with
        // INVALID_PARAMETER in BLE_WIFI mode, and uniqueId keeps its previous value.
        if (TextUtils.isEmpty(builder.ssid) || builder.thingActivatorScanDeviceBean == null || builder.relationId <= 0) {
            builder.listener.onActiveError(buildErrorBean(ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.BLE_WIFI))
            return
        }
        // Recorded before the discovery lookup, so stop can still cancel by this id if a later
        // step in start fails.
        this.uniqueId = builder.thingActivatorScanDeviceBean.uniqueId

        //获取扫描到的设备信息
        val scanInfo = ScanDataStore.getDiscoverData(builder.thingActivatorScanDeviceBean)
            ?: run {
                // Missing discovery data gives the same parameter error, and return inside run
                // leaves start without requesting a token.
                builder.listener.onActiveError(buildErrorBean(ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode, "", ThingDeviceActiveModeEnum.BLE_WIFI))
                return
            }
        builder.setScanDeviceBean(scanInfo.scanDeviceBean)
        // A null password is replaced with an empty string, so activatorBean.pwd below is never
        // null.
        if (builder.password == null) {
            builder.setPassword("")
        }
        getOrCreateToken(builder, ThingDeviceActiveModeEnum.BLE_WIFI) {
            this.realActivate(builder)
        }
    }

    override fun stop() {
        // The activator is stopped only when start or queryDeviceConfig recorded an id, while
        // proceedCurrent runs in every case.
        if (!TextUtils.isEmpty(uniqueId)) {
            logi("stopMultModeActivator", TAG)
            ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator().stopActivator(uniqueId)
        }
        this.proceedCurrent()
    }

    /**
     * 真实的配网，具体到设备类型
     */
    private fun realActivate(builder: ThingDeviceActiveBuilder) {
        val activatorBean = MultiModeActivatorBean()
        val deviceBean = builder.scanDeviceBean
        activatorBean.deviceType = deviceBean.deviceType
        activatorBean.uuid = deviceBean.uuid
        activatorBean.address = deviceBean.address
        activatorBean.mac = deviceBean.mac
        activatorBean.ssid = builder.ssid
        activatorBean.pwd = builder.password
        activatorBean.token = builder.token
        activatorBean.productId = deviceBean.productId
        activatorBean.flag = deviceBean.flag
        activatorBean.homeId = builder.relationId
        // The phase-one timeout is a fixed value that does not depend on builder.timeOut. The
        // overall timeout is builder.timeOut scaled by 1000, so timeOut 100 gives 100000.
        activatorBean.phase1Timeout = 60000L
        activatorBean.timeout = builder.timeOut * 1000L
        // bleActive is true for every active model except BLE_WIFI.
        activatorBean.bleActive = this.isNotBleWifi(builder)
        activatorBean.extendsData = builder.extensions
        logi("realActivate: deviceBean uuid: $uniqueId" + ",name：" + builder.scanDeviceBean.getName())

        ThingActivatorDeviceCoreKit.getActivator().newMultiModeActivator()
            .startActivator(activatorBean, object : IExtMultiModeActivatorListener {
                override fun onActivatorStatePauseCallback(data: PauseStateData?) {
                    logi("onActivatorStatePauseCallback: " + "configStage = " + data?.configStage + "  status =  " + data?.status)
                    // Pause states are delivered only to listeners that also implement
                    // IThingDeviceStatePauseActiveListener; other listeners never see them.
                    if (builder.listener is IThingDeviceStatePauseActiveListener) {
                        (builder.listener as IThingDeviceStatePauseActiveListener).onActivatorStatePauseCallback(
                            ThingActivatorPauseStateBean(data!!.uuid, data.configStage, data.status)
                        )
                    }
                }

                override fun onSuccess(deviceBean: DeviceBean?) {
                    // A null success bean is dropped without any callback, so the listener hears
                    // nothing for it.
                    if (deviceBean == null) {
                        return
                    }
                    logi("onSuccess: deviceBean = " + deviceBean.name)
                    builder.listener.onActiveSuccess(DeviceBeanUtils.withUuid(deviceBean, uniqueId))
                }

                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                    loge("onFailure:uuid=$uniqueId  code = $code  msg = $msg ")
                    // A ConfigErrorBean that buildLimitBean turns into a limit is reported as a
                    // limit, and handling ends there. Any other failure falls through and is
                    // reported as an error.
                    if (handle is ConfigErrorBean) {
                        val limitBean = buildLimitBean(handle, uniqueId, ThingDeviceActiveModeEnum.BLE_WIFI)
                        if (limitBean != null) {
                            builder.listener.onActiveLimited(limitBean)
                            return
                        }
                    }
                    // The Int code is compared as a string with WIFI_PASSWORD_ERROR's code. The
                    // resulting flag travels in the error bean together with uniqueId.
                    val isWifiFailure = TextUtils.equals(code.toString(),
                        ThingDeviceActiveErrorCode.WIFI_PASSWORD_ERROR.errorCode)
                    builder.listener.onActiveError(
                        buildErrorBean(
                            code.toString(), msg, ThingDeviceActiveModeEnum.BLE_WIFI, uniqueId, isWifiFailure
                        )
                    )
                }
            })

    }

    /**
     * 获取wifi列表
     *
     * @param requestBean 请求参数
     * @param callback 结果回调
     */
    override fun requestWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        // With a scan bean the request goes to the device-config query on the multi-mode
        // activator. Without one it goes to the BLE manager's Wi-Fi scan by uuid.
        if (requestBean.scanDeviceBean != null) {
            this.queryDeviceConfig(requestBean, callback)
        } else {
            this.queryWifiList(requestBean, callback)
        }
    }

    /**
     * 恢复激活
     *
     * @param resumeActiveBean Resume Activator Bean entity
     */
    override fun resumeActive(resumeActiveBean: ThingResumeActiveBuilder) {
        // The resume request is built from the builder's type, uuid, ssid and password; its result
        // is only logged and is never returned to the caller.
        val activatorBean = ResumeActivatorBean.Builder()
            .setResumeType(resumeActiveBean.resumeType)
            .setUuid(resumeActiveBean.uuid)
            .setSsid(resumeActiveBean.ssid)
            .setPassword(resumeActiveBean.pwd)
            .build()
        val result = ThingActivatorDeviceCoreKit.getActivator()
            .newMultiModeActivator()
            .resumeActivator(activatorBean)
        logi("resumeActive--result:$result")
    }

    /**
     *  判断是否非蓝牙/WiFi设备
     */
    private fun isNotBleWifi(builder: ThingDeviceActiveBuilder): Boolean {
        return builder.activeModel != ThingDeviceActiveModeEnum.BLE_WIFI
    }

    /**
     * 查询wifi列表
     */
    private fun queryWifiList(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        val querySetting = QueryWifiSetting.Builder()
            .setSize(requestBean.size)
            .setTimeout(requestBean.timeout)
            .setUuid(if (requestBean.uuid.isEmpty()) this.uniqueId else requestBean.uuid)
            .build()
        ThingActivatorDeviceCoreKit.getBleManager().queryWifiListForDeviceScan(querySetting, object :
            IThingResultCallback<MutableList<out WiFiInfo>> {
            override fun onSuccess(result: MutableList<out WiFiInfo>?) {
                // Results pass through toWifiInfoBeans, so a null list reaches the callback as an
                // empty list.
                callback.onSuccess(toWifiInfoBeans(result))
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * 转换为wifi信息列表
     */
    private fun toWifiInfoBeans(wifiList: MutableList<out WiFiInfo>?): List<ThingActiveWifiInfoBean> {
        // Null and empty both map to an empty list. Each entry keeps only ssid, rssi and sec,
        // without the sourceType that queryDeviceConfig sets.
        if (wifiList.isNullOrEmpty()) {
            return emptyList()
        }
        return wifiList.map {
            ThingActiveWifiInfoBean(
                ssid = it.ssid,
                rssi = it.rssi,
                sec = it.sec
            )
        }
    }

    /**
     * 查询设备状态
     */
    private fun queryDeviceConfig(
        requestBean: WifiInfoRequestBean,
        callback: IResultResponse<List<ThingActiveWifiInfoBean>>
    ) {
        val queryBuilder = MultiModeQueryBuilder.Builder()
        queryBuilder.setHomeId(requestBean.spaceId)
        queryBuilder.setTimeout(requestBean.timeout)

        //设置扫描到的设备信息
        val scanInfo = ScanDataStore.getDiscoverData(requestBean.scanDeviceBean!!)
        queryBuilder.setScanDeviceBean(scanInfo?.scanDeviceBean)
        val queryWifiSetting = queryBuilder.build()

        // Overwrites the id that stop uses, so a later stop cancels by this queried device's id.
        this.uniqueId = requestBean.scanDeviceBean?.uniqueId

        // This query uses ThingOSActivator's multi-mode activator instead of the core kit's
        // getActivator used elsewhere in this class.
        val activator = ThingOSActivator.activator().newMultiModeActivator()
        activator.queryDeviceConfigState(queryWifiSetting, object : IThingResultCallback<MutableList<out WiFiInfo>> {
            override fun onSuccess(result: MutableList<out WiFiInfo>?) {
                // Every entry is tagged with sourceType 1, and a null result is reported as an
                // empty list.
                callback.onSuccess(result?.map {
                    ThingActiveWifiInfoBean(
                        ssid = it.ssid,
                        rssi = it.rssi,
                        sec = it.sec,
                        sourceType = 1
                    )
                } ?: emptyList())
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                callback.onError(errorCode, errorMessage)
            }
        })
    }
}
