/*
 * Gathers a detail record for one device by running up to four lookups (cloud basic info or mesh
 * sub-device info, Matter vendor attributes, Wi-Fi signal strength and Matter pairing codes) and
 * merging their results. The constructor resolves the info manager, the local DeviceBean and a
 * device instance once, and each lookup reads these fields to decide whether it runs. Every lookup
 * wraps a callback API in suspendCancellableCoroutine and finishes through resumeAndCancel,
 * yielding null on failure or missing prerequisites. getDeviceDetailInfo merges the results in
 * list order, adds id, timezone and BLE connect ability, and reports to the callback, while
 * onDestroy releases the manager and device instance.
 */
package com.calverex.smart.device.info.sdk

import android.text.TextUtils
import com.calverex.sdk.core.PluginManager
import com.calverex.sdk.os.ThingOSBLE
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.device.DeviceBusinessDataManager
import com.calverex.smart.device.info.DeviceInfoBean
import com.calverex.smart.device.info.DeviceMatterInfoBean
import com.calverex.smart.device.info.IDeviceInfoManager
import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback
import com.calverex.smart.device.info.sdk.bean.ConnectAbility
import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice
import com.calverex.smart.sdk.api.WifiSignalListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The constructor deviceId is only used in init; the methods take their own deviceId argument,
 * which may differ from the one used to load deviceBean.
 */
class DeviceDetailInfoModel(deviceId: String) {
    /**
     * Keys looked up in the meta map of the cloud device info response.
     */
    companion object  {
        const val RSRP = "rsrp"
        const val ICCID = "iccid"
        const val CAT_ICCID = "catIccid"
        const val ZIG_CHANNEL = "zigChannel"
    }
    /**
     * Translates the BLE manager's integer code: 1 gives gateway only, 2 phone only, 0 both, and
     * any other value UNKNOWN, so it never actually returns null despite the nullable type.
     */
    private fun getConnectAbility(deviceId: String): ConnectAbility? {
        return when (ThingOSBLE.manager().getBleConnectAbility(deviceId)) {
            1 -> {
                ConnectAbility.GATEWAY
            }
            2 -> {
                ConnectAbility.PHONE
            }
            0 -> {
                ConnectAbility.PHONE_AND_GATEWAY
            }
            else -> {
                ConnectAbility.UNKNOWN
            }
        }
    }

    /**
     * coroutineScope waits for its async child, so the returned Deferred is already complete and
     * this call suspends until the lookup ends; the same holds for the other three lookups, which
     * therefore run one after another.
     */
    private suspend fun getDeviceBasicInfoAsync(deviceId: String) =  coroutineScope {
        async {
            //获取设备基本信息
            suspendCancellableCoroutine<DeviceDetailInfo?> {
                val resultListener = object : Business.ResultListener<DeviceInfoBean> {
                    override fun onFailure(bizResponse: BusinessResponse?, bizResult: DeviceInfoBean?, apiName: String?) {
                        resumeAndCancel(it, null)
                    }

                    override fun onSuccess(bizResponse: BusinessResponse?, deviceInfoBean: DeviceInfoBean?, apiName: String?) {
                        if (deviceInfoBean != null) {
                            val deviceDetailInfo = DeviceDetailInfo()
                            deviceInfoBean.meta?.let {
                                // iccid comes from the iccid entry when that has non-empty text,
                                // else from catIccid; for example iccid "" and catIccid "abc"
                                // gives "abc". The non-short-circuit or evaluates both key checks.
                                if (it.containsKey(ICCID) or it.containsKey(CAT_ICCID)) {
                                    deviceDetailInfo.iccid = if (!TextUtils.isEmpty(it[ICCID]?.toString())) it[ICCID]?.toString() else it[CAT_ICCID]?.toString()
                                }
                                if (it.containsKey(RSRP)) {
                                    // The rsrp entry must hold an Int for this cast to succeed.
                                    deviceDetailInfo.rsrp = it[RSRP] as Int
                                }
                                if (it.containsKey(ZIG_CHANNEL)) {
                                    deviceDetailInfo.channel = it[ZIG_CHANNEL]?.toString()
                                }
                            }
                            deviceDetailInfo.netStrength = deviceInfoBean.devStrength?.toString()
                            deviceDetailInfo.lanIp = deviceInfoBean.lanIp
                            deviceDetailInfo.ip = deviceInfoBean.ip
                            deviceDetailInfo.mac = deviceInfoBean.mac
                            deviceDetailInfo.meta = deviceInfoBean.meta
                            resumeAndCancel(it, deviceDetailInfo)
                        } else {
                            resumeAndCancel(it, null)
                        }
                    }
                }
                // Without a local bean or a manager no request is sent and the lookup yields null
                // at once.
                if (deviceBean == null || deviceInfoManager == null) {
                    resumeAndCancel(it, null)
                } else if (deviceBean!!.isBleMesh && !TextUtils.equals(deviceBean!!.communicationId, deviceId) && !deviceBean!!.isVirtual) {
                    deviceInfoManager?.queryMeshSubDeviceInfo(
                        deviceBean!!.parentId ?: "",
                        deviceId,
                        resultListener
                    )
                } else {
                    deviceInfoManager?.queryDeviceInfo(deviceId, resultListener)
                }
            }
        }
    }

    private suspend fun getDeviceMatterInfoAsync() = coroutineScope {
        async {
            //获取设备 Matter 信息
            suspendCancellableCoroutine<DeviceDetailInfo?> {
                val resultListener = object : Business.ResultListener<DeviceMatterInfoBean> {
                    override fun onFailure(bizResponse: BusinessResponse?, bizResult: DeviceMatterInfoBean?, apiName: String?) {
                        resumeAndCancel(it, null)
                    }

                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        result: DeviceMatterInfoBean?,
                        apiName: String?
                    ) {
                        result?.let { deviceMatterBean ->
                            val deviceDetailInfo = DeviceDetailInfo()
                            deviceDetailInfo.matterCode = deviceMatterBean.manualCode
                            deviceDetailInfo.matterQRCode = deviceMatterBean.qrCode
                            resumeAndCancel(it, deviceDetailInfo)
                        } ?: run {
                            resumeAndCancel(it, null)
                        }
                    }

                }
                // Only beans with a non-empty uuid are queried, and the request uses the bean's
                // devId rather than a passed id.
                if (deviceBean?.uuid.isNullOrEmpty() || deviceInfoManager == null) {
                    resumeAndCancel(it, null)
                } else {
                    deviceInfoManager?.queryDeviceMatterInfo(deviceBean?.devId!!, resultListener)
                }
            }
        }
    }


    private suspend fun getMatterInfoAsync(deviceId: String): Deferred<DeviceDetailInfo?> = coroutineScope {
        async {
            // If the Matter instance is null or never calls back, the query ends after 5000 ms
            // with null; the timeout cancels the continuation, so resumeAndCancel ignores any
            // later callback.
            val result = withTimeoutOrNull(5000) {
                suspendCancellableCoroutine<DeviceDetailInfo?> {
                    getMatterSdkInstance(deviceId)?.queryAttributeBasicInfo(object : IThingDataCallback<ThingMatterAttributeBasicInfo> {
                        override fun onError(errorCode: String, errorMessage: String) {
                            resumeAndCancel(it, null)
                        }

                        override fun onSuccess(result: ThingMatterAttributeBasicInfo?) {
                            val deviceDetailInfo = DeviceDetailInfo()
                            // Only vendorName is filled; a null result still yields a record, with
                            // vendorName null.
                            deviceDetailInfo.vendorName = result?.vendorName
                            resumeAndCancel(it, deviceDetailInfo)
                        }
                    })
                }
            }
            return@async result
        }

    }

    /**
     * Looks up the Matter plugin service and asks it for an instance for mDevId, giving null when
     * the plugin is absent or returns none. queryDeviceDetailInfo calls it to gate the Matter
     * query and getMatterInfoAsync calls it again to run the query.
     */
    internal fun getMatterSdkInstance(mDevId: String): IThingMatterMultipleFabricDevice? {
        return PluginManager.service(IThingMatterDevicePlugin::class.java)?.newMatterMultipleFabricDeviceInstance(mDevId)
    }

    private suspend fun getWifiSignalAsync(): Deferred<DeviceDetailInfo?> = coroutineScope {
        async {
            // A null iThingDevice leaves the continuation pending until this 5000 ms timeout,
            // which gives null.
            val result = withTimeoutOrNull(5000) {
                suspendCancellableCoroutine<DeviceDetailInfo?> {
                    iThingDevice?.requestWifiSignal(object : WifiSignalListener {
                        override fun onError(errorCode: String?, errorMsg: String?) {
                            resumeAndCancel(it, null)
                        }

                        override fun onSignalValueFind(signal: String?) {
                            val deviceDetailInfo = DeviceDetailInfo()
                            // The signal text is parsed as an Int; a null signal leaves wifiSignal
                            // null.
                            deviceDetailInfo.wifiSignal = signal?.toInt()
                            resumeAndCancel(it, deviceDetailInfo)
                        }

                    })
                }
            }
            return@async result
        }
    }

    /**
     * Copies every non-null field of mergeInfo onto resultInfo and returns resultInfo itself, so
     * later lookups overwrite earlier ones field by field. Example: basic info sets lanIp, then
     * the Wi-Fi result carrying only wifiSignal -50 adds that value and keeps lanIp. devId and
     * timezone are not copied; getDeviceDetailInfo sets them afterwards.
     */
    private fun mergeDeviceDetailInfo(
        mergeInfo: DeviceDetailInfo?,
        resultInfo: DeviceDetailInfo
    ): DeviceDetailInfo {
        // A null mergeInfo, from a failed or skipped lookup, leaves resultInfo unchanged.
        mergeInfo?.let {
            it.iccid?.let { iccid ->
                resultInfo.iccid = iccid
            }
            it.netStrength?.let { netStrength ->
                resultInfo.netStrength = netStrength
            }
            it.lanIp?.let { lanIp ->
                resultInfo.lanIp = lanIp
            }
            it.ip?.let { ip ->
                resultInfo.ip = ip
            }
            it.mac?.let { mac ->
                resultInfo.mac = mac
            }
            it.channel?.let { channel ->
                resultInfo.channel = channel
            }
            it.connectAbility?.let { connectAbility ->
                resultInfo.connectAbility = connectAbility
            }
            it.rsrp?.let { rsrp ->
                resultInfo.rsrp = rsrp
            }
            it.wifiSignal?.let { wifiSignal ->
                resultInfo.wifiSignal = wifiSignal
            }
            it.vendorName?.let { vendorName ->
                resultInfo.vendorName = vendorName
            }
            it.matterQRCode?.let { matterQRCode ->
                resultInfo.matterQRCode = matterQRCode
            }
            it.matterCode?.let { matterCode ->
                resultInfo.matterCode = matterCode
            }
            it.meta?.let { meta ->
                resultInfo.meta = meta
            }
        }
        return resultInfo
    }

    private suspend fun queryDeviceDetailInfo(deviceId: String):List<DeviceDetailInfo?> {
        val deferredList = mutableListOf<Deferred<DeviceDetailInfo?>>()
        // Basic info is always requested; the other lookups are added in a fixed order, which also
        // fixes merge precedence.
        deferredList.add(getDeviceBasicInfoAsync(deviceId))

        if (deviceBean?.isTripartiteMatter == true) {
            // Virtual devices skip the Matter attribute query.
            if (getMatterSdkInstance(deviceId) != null && !deviceBean!!.isVirtual) {
                deferredList.add(getMatterInfoAsync(deviceId))
            }
        }
        if (iThingDevice != null && deviceBean != null && !deviceBean!!.isVirtual) {
            val productBean = deviceBean?.productBean
            // Example: capability 0x100000 shifts to 1 and qualifies, while 0x300000 shifts to 3
            // and does not; a null capability counts as 0.
            if ((productBean?.hasWifi() == true) || (((productBean?.capability
                    ?: 0) shr 20) == 1)
                //capability右移20位等于1时，则支持wifi
            ) {
                deferredList.add(getWifiSignalAsync())
            }
        }
        // getDeviceMatterInfoAsync then applies its own uuid and manager checks before sending
        // anything.
        if (deviceBean?.isThingMatter==true) {
            deferredList.add(getDeviceMatterInfoAsync())
        }
        // awaitAll keeps list order, and it throws if any lookup ended with an exception rather
        // than null.
        return deferredList.awaitAll()
    }

    /**
     * Set in init from the business data manager; when it is null both cloud lookups yield null.
     */
    var deviceInfoManager: IDeviceInfoManager? = null

    //本地设备数据
    internal var deviceBean: DeviceBean? = null
    /**
     * Device instance used for the Wi-Fi signal request and released in onDestroy.
     */
    internal var iThingDevice: IThingDevice? = null

    /**
     * The properties above are declared before this block, so their null initializers run first
     * and these assignments are kept. deviceBean is read once here and is not refreshed later.
     */
    init {
        deviceInfoManager = DeviceBusinessDataManager.getInstance().deviceInfoManager
        val mThingDevicePlugin =
            PluginManager.service(IThingDevicePlugin::class.java) as IThingDevicePlugin?
        deviceBean =
            mThingDevicePlugin?.thingDeviceDataInstance?.getDeviceBean(deviceId)
        iThingDevice = mThingDevicePlugin?.newDeviceInstance(deviceId)
    }


    /**
     * Resumes the continuation only while it is active, so a callback arriving after a timeout
     * cancellation, or a second callback, is dropped instead of raising. Exceptions from resume or
     * cancel are printed and swallowed.
     */
    internal fun resumeAndCancel(
        it: CancellableContinuation<DeviceDetailInfo?>,
        deviceDetailInfo: DeviceDetailInfo?
    ) {
        try {
            it.takeIf { it.isActive }.apply {
                this?.resume(deviceDetailInfo)
                this?.cancel()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Runs in GlobalScope on the default dispatcher, so the callback is invoked off the main
     * thread and the work is not tied to any lifecycle.
     */
    fun getDeviceDetailInfo(deviceId: String, callback: DeviceDetailInfoCallback) {
        GlobalScope.launch {
            var resultInfo: DeviceDetailInfo = DeviceDetailInfo()
            queryDeviceDetailInfo(deviceId).forEach {
                resultInfo = mergeDeviceDetailInfo(it, resultInfo)
            }
            // These are set after merging, so they override whatever the lookups returned;
            // connectAbility from the lookups is always replaced.
            resultInfo.devId = deviceId
            resultInfo.timezone = deviceBean?.timezoneId
            resultInfo.connectAbility = getConnectAbility(deviceId)

            callback.onDeviceDetailInfoResult(resultInfo)
        }
    }

    /**
     * Releases the manager and device instance; a getDeviceDetailInfo coroutine that is still
     * running is not cancelled by this call.
     */
    fun onDestroy() {
        deviceInfoManager?.onDestroy()
        iThingDevice?.onDestroy()
    }
}
