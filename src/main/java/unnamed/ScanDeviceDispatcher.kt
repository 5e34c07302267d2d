/*
 * Merges discoveries from several scan channels into one device list and reports each to a
 * ThingActivatorScanCallback. Every onFound handler turns its result into a
 * ThingActivatorScanDeviceBean with one scan type and one activation mode, then passes it, with
 * the raw result, to storeDevice. storeDevice records the raw result in ScanDataStore and looks
 * for an earlier entry for the same device. It then reports the bean as found, as updated with a
 * new scan type, or as a repeat. scanDeviceMap is the shared state and lasts until clear is
 * called.
 */
package unnamed

import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanFailureBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum
import com.calverex.smart.activator.core.kit.utils.lowAndRemoveColon
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

import java.util.concurrent.ConcurrentHashMap

class ScanDeviceDispatcher(
    private val scanKey: ThingActivatorScanKey,
    private val onActivatorScanCallback: ThingActivatorScanCallback
) : ScanResultListener {

    /**
     * 现存的设备列表
     */
    private val scanDeviceMap: ConcurrentHashMap<String, ThingActivatorScanDeviceBean> =
        ConcurrentHashMap<String, ThingActivatorScanDeviceBean>()


    /**
     * Synchronized so that two scan callbacks cannot both miss the map and insert the same device,
     * or edit one entry's lists at the same time. Every caller passes beans whose two lists hold
     * exactly one element built with mutableListOf. The [0] reads and the MutableList casts depend
     * on this.
     */
    @Synchronized
    private fun storeDevice(
        bean: ThingActivatorScanDeviceBean, realDeviceBean: Any
    ) {
        // The raw result is stored under uniqueId before any lookup, so it is kept even when the
        // bean turns out to be a repeat.
        ScanDataStore.store(bean.uniqueId, realDeviceBean)
        var existBean: ThingActivatorScanDeviceBean? = scanDeviceMap[bean.uniqueId]
        // The mac and uuid fallbacks apply only to DeviceBean results. Each fallback also stores
        // the raw bean in ScanDataStore under the key normalized by lowAndRemoveColon.
        if (existBean == null && realDeviceBean is DeviceBean) {
            if (!realDeviceBean.mac.isNullOrEmpty()) {
                val mac = realDeviceBean.mac.lowAndRemoveColon()
                existBean = scanDeviceMap[mac]
                logi("by mac, 从deviceBean中获取到数据，existBean = $existBean")
                ScanDataStore.store(mac, realDeviceBean)
            }
            // uuid is tried only when the mac step found nothing. If mac matched, the uuid key is
            // neither looked up nor stored.
            if (existBean == null && !realDeviceBean.getUuid().isNullOrEmpty()) {
                val uuid = realDeviceBean.getUuid().lowAndRemoveColon()
                existBean = scanDeviceMap[uuid]
                logi("by uuid ,从deviceBean中获取到数据，existBean = $existBean")
                ScanDataStore.store(uuid, realDeviceBean)
            }
        }
        // Example: a Bluetooth result creates an entry with types [BLUETOOTH] and modes
        // [SINGLE_BLE]. Then an EZ DeviceBean whose normalized mac equals that entry's key changes
        // them to [BLUETOOTH, EZ] and [SINGLE_BLE, EZ] and fires deviceUpdate. A second EZ result
        // for that device fires deviceRepeat.
        if (existBean != null) {
            val scanDeviceTypeList = existBean.scanDeviceTypeList as MutableList
            // If the scan type is already present, the callback gets deviceRepeat and the mode
            // list is left unchanged.
            if (scanDeviceTypeList.contains(bean.scanDeviceTypeList[0])) {
//                初次扫描到的时候已经添加了，这外其他的就不要再添加了
                onActivatorScanCallback.deviceRepeat(existBean)
                return
            }
            scanDeviceTypeList.add(bean.scanDeviceTypeList[0])

            val supprotActivatorTypeList = existBean.supprotActivatorTypeList as MutableList
            if (!supprotActivatorTypeList.contains(bean.supprotActivatorTypeList[0])) {
                supprotActivatorTypeList.add(bean.supprotActivatorTypeList[0])
            }
            onActivatorScanCallback.deviceUpdate(existBean)
        } else {
            // On no match, the incoming bean becomes the entry, so its lists are the ones that
            // later merges change.
            scanDeviceMap[bean.uniqueId] = bean
            onActivatorScanCallback.deviceFound(bean)
        }
    }

    override fun onFoundBlueTooth(bean: ThingDiscoverDeviceData) {
        log("onFoundBlueTooth : $bean")
        // uniqueId must be non-null, because !! throws NullPointerException otherwise. A null or
        // empty name or icon becomes an empty string.
        storeDevice(
            ThingActivatorScanDeviceBean(
                uniqueId = bean.uniqueId!!,
                name = if (!bean.deviceName.isNullOrEmpty()) bean.deviceName!! else "",
                icon = if (!bean.deviceIcon.isNullOrEmpty()) bean.deviceIcon!! else "",
                mutableListOf(ThingActivatorScanType.BLUETOOTH),
                mutableListOf(toActiveMode(bean)),
                bean.scanDeviceBean?.productId,
                bean.isSupport5G,
                bean.isIpcDevice
            ), bean
        )
    }

    /**
     * Builds the same bean as onFoundBlueTooth but without logging. A repeat for a known uniqueId
     * ends in deviceRepeat because BLUETOOTH is already in that entry's types.
     */
    override fun onFoundBlueToothRepeat(bean: ThingDiscoverDeviceData) {
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.uniqueId!!,
                if (!bean.deviceName.isNullOrEmpty()) bean.deviceName!! else "",
                if (!bean.deviceIcon.isNullOrEmpty()) bean.deviceIcon!! else "",
                mutableListOf(ThingActivatorScanType.BLUETOOTH),
                mutableListOf(toActiveMode(bean)),
                bean.scanDeviceBean?.productId,
                bean.isSupport5G,
                bean.isIpcDevice
            ), bean
        )
    }

    /**
     * Failures go straight to the callback without touching scanDeviceMap or ScanDataStore.
     */
    override fun onFoundError(failureBean: ThingActivatorScanFailureBean) {
        log("onFoundError : $failureBean")
        onActivatorScanCallback.scanFailure(failureBean)
    }

    override fun onFoundEzDevice(bean: DeviceBean) {
        log("onFoundEzDevice : name = ${bean.getName()},devId = ${bean.devId}")
        // Keyed by devId, while onFoundGwRouter and onFoundSub key by uuid. Merging across these
        // depends on the mac or uuid fallback in storeDevice.
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.devId,
                bean.name,
                bean.iconUrl,
                mutableListOf(ThingActivatorScanType.EZ),
                mutableListOf(ThingDeviceActiveModeEnum.EZ),
                bean.productId
            ), bean
        )
    }

    override fun onFoundFreePwd(bean: DeviceBean) {
        log("onFoundFreePwd : name = ${bean.getName()},devId = ${bean.devId}")
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.devId,
                bean.name,
                bean.iconUrl,
                mutableListOf(ThingActivatorScanType.FREE_PWD),
                mutableListOf(ThingDeviceActiveModeEnum.FREE_PASS),
                bean.productId
            ), bean
        )
    }

    override fun onFoundGateway(bean: SearchDeviceInfoBean) {
        log("onFoundGateway : $bean")
        // A null hgwBean is logged and the result is skipped, as it has no gwId to key by.
        if (bean.hgwBean == null) {
            logd("hgwBean is null", "ScanDeviceDisposePrenter")
            return
        }
        // Gateway entries are keyed by gwId, get WN mode and no product id. A SearchDeviceInfoBean
        // matches only by that key.
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.hgwBean.gwId,
                bean.name,
                bean.icon,
                mutableListOf(ThingActivatorScanType.LOCAL_GATEWAY),
                mutableListOf(ThingDeviceActiveModeEnum.WN)
            ), bean
        )
    }

    override fun onFoundGwRouter(bean: DeviceBean) {
        log("onFoundGwRouter : name = ${bean.getName()},devId = ${bean.devId}")
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.uuid,
                bean.name,
                bean.iconUrl,
                mutableListOf(ThingActivatorScanType.GW_ROUTER),
                mutableListOf(ThingDeviceActiveModeEnum.GW_ROUTER),
                bean.productId
            ), bean
        )
    }

    override fun onFoundLightning(bean: SearchDeviceInfoBean) {
        log("onFoundLightning : $bean")
        // As with gateways, a missing lightningSearchBean drops the result, because its uuid is
        // the key and its pid is the product id.
        if (bean.lightningSearchBean == null) {
            logd("lightningSearchBean is null", "ScanDeviceDisposePrenter")
            return
        }
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.lightningSearchBean.uuid,
                bean.name,
                bean.icon,
                mutableListOf(ThingActivatorScanType.LIGHTNING),
                mutableListOf(ThingDeviceActiveModeEnum.LIGHTNING),
                bean.lightningSearchBean.pid
            ), bean
        )
    }

    override fun onFoundMatter(discovery: ThingMatterDiscovery) {
        log("onFoundMatter : $discovery")
        // Keyed by the payload discriminator as a decimal string, so two discoveries with the same
        // discriminator merge into one entry. The discovery is passed both into the bean and as
        // the raw result.
        storeDevice(
            ThingActivatorScanDeviceBean(
                discovery.payload.discriminator.value.toString(),
                discovery.productName,
                discovery.iconUrlStr,
                mutableListOf(ThingActivatorScanType.MATTER),
                mutableListOf(ThingDeviceActiveModeEnum.MATTER_DISCOVERY),
                null, discovery.featureInfo.isCapabilityValueEnable(0),
                false,
                discovery
            ), discovery
        )
    }

    override fun onFoundSub(bean: DeviceBean) {
        log("onFoundSub : name = ${bean.getName()},devId = ${bean.devId}")
        storeDevice(
            ThingActivatorScanDeviceBean(
                bean.getUuid(),
                bean.name,
                bean.iconUrl,
                mutableListOf(ThingActivatorScanType.SUB),
                mutableListOf(ThingDeviceActiveModeEnum.SUB),
                bean.productId
            ), bean
        )
    }

    /**
     * Maps each listed Bluetooth device type to the mode of the same name. Any type not listed
     * falls back to SINGLE_BLE.
     */
    private fun toActiveMode(bean: ThingDiscoverDeviceData): ThingDeviceActiveModeEnum {
        return when (bean.deviceType) {
            ThingDeviceBlueActiveTypeEnum.SINGLE_BLE -> ThingDeviceActiveModeEnum.SINGLE_BLE
            ThingDeviceBlueActiveTypeEnum.BLE_WIFI -> ThingDeviceActiveModeEnum.BLE_WIFI
            ThingDeviceBlueActiveTypeEnum.MESH_GW -> ThingDeviceActiveModeEnum.MESH_GW
            ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB -> ThingDeviceActiveModeEnum.SIGMESH_SUB
            ThingDeviceBlueActiveTypeEnum.MESH_SUB -> ThingDeviceActiveModeEnum.MESH_SUB
            ThingDeviceBlueActiveTypeEnum.ZIGBEE_SUB -> ThingDeviceActiveModeEnum.ZIGBEE_SUB
            ThingDeviceBlueActiveTypeEnum.MULT_BLE -> ThingDeviceActiveModeEnum.MULT_BLE
            ThingDeviceBlueActiveTypeEnum.MULT_MODE -> ThingDeviceActiveModeEnum.MULT_MODE
            ThingDeviceBlueActiveTypeEnum.LIGHTNING -> ThingDeviceActiveModeEnum.LIGHTNING
            ThingDeviceBlueActiveTypeEnum.BLE_WIFI_BLE_FIRST -> ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST
            ThingDeviceBlueActiveTypeEnum.BLE_CAT1 -> ThingDeviceActiveModeEnum.BLE_CAT1
            ThingDeviceBlueActiveTypeEnum.BEACON -> ThingDeviceActiveModeEnum.BEACON
            ThingDeviceBlueActiveTypeEnum.BLE_WIRED -> ThingDeviceActiveModeEnum.BLE_WIRED
            else -> ThingDeviceActiveModeEnum.SINGLE_BLE
        }
    }

    companion object {
    }

    /**
     * Only this dispatcher's map is emptied. ScanDataStore entries written by storeDevice are not
     * removed here.
     */
    fun clear() {
        scanDeviceMap.clear()
    }

    fun log(msg: String) {
        logi(msg, "scanDeviceInnerPresenter")
    }
}
