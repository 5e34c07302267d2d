/*
 * Turns a BLE scan result into ThingDiscoverDeviceData by combining local flag checks with network
 * lookups. discoverDevice starts a coroutine on the main dispatcher. It fetches product info and
 * reads plug-and-play from the scan flag. For BLE Wi-Fi devices it refines the 5G and
 * plug-and-play values by querying authorization properties. For "ipc" devices it checks the pid's
 * ipc_capability meta. It then passes the result to the callback. Callback-based SDK requests are
 * wrapped in suspendCoroutine so they run one after another. Two shared mutable collections track
 * property queries: uuidList holds UUIDs with a request in flight, and plugAbilityMap caches
 * completed answers by UUID.
 */
package unnamed

import com.calverex.sdk.os.ThingOSDevice
import com.calverex.smart.activator.core.kit.bean.PidPropBean
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.android.ble.api.BleConfigType
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 扫描设备处理
 */
object ScanDeviceHelper {
    private val mDeviceBusiness = ProductBusiness()
    /**
     * UUIDs with a property request in flight. A second query for one of them returns the caller's
     * own flags instead of sending another request.
     */
    private val uuidList: MutableList<String> = ArrayList()
    /**
     * Key lists sent to getAuthPropertyByUUID. On success, the first key's presence means 5G and
     * the second key's presence means plug-and-play.
     */
    private val mProductInfoDefaultKey: List<String> = listOf("tyabiu5y4j")
    private val mProductInfoPlugAndPlayKey: List<String> =
        listOf("tyabiu5y4j", "tyabi37qaw")
    private val mProductInfoPlugAndPlayFlagKey: List<String> = listOf("tyabi37qaw")
    /**
     * Maps a UUID to Pair(5G, plug-and-play). It holds only answers from successful property
     * queries and is never cleared here.
     */
    private val plugAbilityMap = mutableMapOf<String, Pair<Boolean, Boolean>>()

    private fun isConfigBLEWIFiDevice(deviceBean: ScanDeviceBean): Boolean {
        return if (deviceBean.configType == BleConfigType.CONFIG_TYPE_WIFI.type) {
            true
        } else false
    }


    private fun isPlugAndPlayDevice(deviceBean: ScanDeviceBean): Boolean {
        // Needs both network plug-and-play support and a Wi-Fi config type. Otherwise it returns
        // false whatever the flag says.
        if (ThingSmartNetWork.isSupportPlugPlay() && isConfigBLEWIFiDevice(deviceBean)) {
            // 第 3 位为插电即联标志
            val plugAndPlayFlag = (deviceBean.flag ushr 3) and 1
            return plugAndPlayFlag == 1
        }
        return false
    }

    private suspend fun queryIpcCapability(pid: String?): Boolean {
        return suspendCoroutine {
            // A null or empty pid resumes false without sending a request.
            if (pid.isNullOrEmpty()) {
                it.resume(false)
            } else {
                mDeviceBusiness.requestPidProps(pid, object :
                    Business.ResultListener<ArrayList<PidPropBean>> {
                    override fun onFailure(
                        businessResponse: BusinessResponse?,
                        thingProductInfo: ArrayList<PidPropBean>?,
                        error: String?
                    ) {
                        logw("getIpcDevice onFailure = $error")
                        it.resume(false)
                    }

                    override fun onSuccess(
                        businessResponse: BusinessResponse?,
                        thingProductInfo: ArrayList<PidPropBean>?,
                        error: String?
                    ) {
                        if (thingProductInfo.isNullOrEmpty()) {
                            it.resume(false)
                            return
                        }
                        // Only the first PidPropBean is checked. It counts as IPC only when its
                        // configMetas holds the string "1" under "ipc_capability". A null map
                        // gives false.
                        val map = thingProductInfo[0].configMetas
                        val isIpc = map?.get("ipc_capability") == "1"
                        it.resume(isIpc)
                    }
                })
            }
        }
    }

    private suspend fun queryProductInfo(deviceBean: ScanDeviceBean): ProductInfoBean? {
        return suspendCoroutine {
            mDeviceBusiness.requestProductInfo(
                deviceBean.productId,
                deviceBean.uuid,
                deviceBean.mac,
                true,
                object : Business.ResultListener<ProductInfoBean> {
                    override fun onFailure(
                        bizResponse: BusinessResponse?,
                        thingProductInfo: ProductInfoBean?,
                        error: String?
                    ) {
                        logw("getProductInfo onFailure = $error")
                        // On failure, resumes with whatever bean the failure callback supplied,
                        // which may be null.
                        it.resume(thingProductInfo)
                    }

                    override fun onSuccess(
                        bizResponse: BusinessResponse?,
                        result: ProductInfoBean?,
                        error: String?
                    ) {
                        it.resume(result)
                    }
                }
            )
        }
    }

    private suspend fun queryPlugAbility(
        deviceBean: ScanDeviceBean,
        isPlugAndPlay: Boolean,
        is5G: Boolean
    ): Pair<Boolean, Boolean> {
        return suspendCoroutine {
            val uuid = deviceBean.uuid
            // A cached answer wins even if the caller's flags differ from it.
            val cache = plugAbilityMap[uuid]
            if (cache != null) {
                it.resume(cache)
                return@suspendCoroutine
            }
            // The fallback result keeps the order (5G, plug-and-play) and is returned whenever no
            // query answer replaces it.
            var result = Pair(is5G, isPlugAndPlay)
            if (uuidList.contains(deviceBean.uuid)) {
                it.resume(result)
                return@suspendCoroutine
            }

            // Both flags true queries only the plug-and-play key. Plug-and-play alone queries both
            // keys. 5G alone returns the caller's flags with no query. Neither flag queries only
            // the 5G key.
            val f = when {
                isPlugAndPlay && is5G -> mProductInfoPlugAndPlayFlagKey
                isPlugAndPlay -> mProductInfoPlugAndPlayKey
                is5G -> {
                    it.resume(result)
                    return@suspendCoroutine
                }

                else -> mProductInfoDefaultKey
            }
            logi("getDevicePlugAbility uuid = $uuid ,params = $f")
            // The UUID is marked in flight before the request and removed in both callbacks. A
            // callback that never arrives leaves it marked.
            uuidList.add(uuid)
            ThingOSDevice.getDeviceOperator()
                .getAuthPropertyByUUID(
                    uuid, f,
                    object : IThingResultCallback<Map<String, Any?>> {
                        override fun onSuccess(result2: Map<String, Any?>?) {
                            if (result2 != null) {
                                // 5G stays true if the caller already had it, but plug-and-play
                                // comes only from the key's presence. Example: isPlugAndPlay true,
                                // is5G false, and a map holding only "tyabiu5y4j" gives Pair(true,
                                // false).
                                val _5G = result2["tyabiu5y4j"] != null || is5G
                                val plugAndPlay = result2["tyabi37qaw"] != null
                                result = Pair(_5G, plugAndPlay)
                            }
                            // A null map caches the caller's own flags.
                            plugAbilityMap[uuid] = result
                            uuidList.remove(uuid)
                            it.resume(result)
                        }

                        // Errors are not cached, so a later call for the same UUID queries again.
                        override fun onError(errorCode: String?, errorMsg: String?) {
                            uuidList.remove(uuid)
                            it.resume(result)
                        }
                    }
                )
        }
    }


    /***
     * 是否插电即联
     */
    fun isPlugPlay(deviceBean: ScanDeviceBean): Boolean {
        return isPlugAndPlayDevice(deviceBean)
    }

    /***
     * 是否是蓝牙配网的设备
     */
    fun isBleWifi(deviceBean: ScanDeviceBean): Boolean {
        return isConfigBLEWIFiDevice(deviceBean)
    }

    /***
     * discoverDeviceData 信息获取
     */
    suspend fun fetchProductInfo(deviceBean: ScanDeviceBean): ProductInfoBean? {
        return queryProductInfo(deviceBean)
    }

    /**
     * 是否为ipc ,通过pid获取属性
     */
    suspend fun hasIpcCapability(pid: String?): Boolean {
        return queryIpcCapability(pid)
    }

    /**
     *  获取设备插电即联和5G能力
     */
    suspend fun fetchPlugAbility(
        deviceBean: ScanDeviceBean,
        isPlugAndPlay: Boolean,
        is5G: Boolean
    ): Pair<Boolean, Boolean> {
        return queryPlugAbility(deviceBean, isPlugAndPlay, is5G)
    }

    /**
     * 获取正在查询能力的设备列表
     */
    fun pendingUuids(): MutableList<String> {
        return uuidList
    }

    /**
     * Returns the live cache map, not a copy.
     */
    fun cachedAbilities(): MutableMap<String, Pair<Boolean, Boolean>> {
        return plugAbilityMap
    }

    fun discoverDevice(
        scanDeviceData: ScanDeviceBean,
        deviceType: String?,
        resultCallBack: (ThingDiscoverDeviceData) -> Unit
    ) {
        // Each call makes a new scope on the main dispatcher, so the callback below runs on the
        // main thread.
        CoroutineScope(CoroutineName("plugPlayScope") + Dispatchers.Main).launch {
            val productInfo = fetchProductInfo(scanDeviceData)
            var isPlugAndPlay = isPlugPlay(scanDeviceData)
            // With no product info, 5G defaults to false.
            var is5G = productInfo?.support5G ?: false
            // Only BLE Wi-Fi devices get the property-based refinement. Other devices keep the
            // flag and product-info values.
            if (isBleWifi(scanDeviceData)) {
                val pair = fetchPlugAbility(scanDeviceData, isPlugAndPlay, is5G)
                is5G = pair.first
                isPlugAndPlay = pair.second
            }
            // The IPC lookup runs only when deviceType is exactly "ipc".
            val isIpc = if (deviceType == "ipc") {
                hasIpcCapability(productInfo?.productId)
            } else false
            // With no product info, the name and icon become empty and whetherHasAuth defaults to
            // true.
            val discoverDeviceData = ThingDiscoverDeviceData(
                scanDeviceData,
                productInfo?.name ?: "",
                productInfo?.icon ?: "",
                productInfo?.whetherHasAuth ?: true,
                isPlugAndPlay,
                is5G,
                isIpc
            )

            resultCallBack.invoke(discoverDeviceData)
        }
    }
}
