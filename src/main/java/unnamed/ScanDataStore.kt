/*
 * Holds scan results for the whole process, keyed by uniqueId, with one map for each result type.
 * store picks the map by the runtime type of the value. The getters read by the scan bean's
 * uniqueId and leave the entry in place, while takeDevice removes what it returns. The maps are
 * plain LinkedHashMaps with no synchronization, so callers must not use them from several threads
 * at once.
 */
package unnamed

import com.calverex.smart.activator.core.kit.bean.SearchDeviceInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingDiscoverDeviceData
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.ThingMatterDiscovery

/**
 * 扫描到的设备数据缓存，以 uniqueId 为键
 */
object ScanDataStore {
    private val searchInfos = LinkedHashMap<String, SearchDeviceInfoBean>()
    private val discoverData = LinkedHashMap<String, ThingDiscoverDeviceData>()
    private val devices = LinkedHashMap<String, DeviceBean>()
    private val matterDiscoveries = LinkedHashMap<String, ThingMatterDiscovery>()

    /**
     * Storing again under the same uniqueId and type replaces the old entry; a value of any other
     * type is logged and not stored.
     */
    fun store(uniqueId: String, data: Any) {
        if (data is SearchDeviceInfoBean) {
            searchInfos[uniqueId] = data
        } else if (data is ThingDiscoverDeviceData) {
            discoverData[uniqueId] = data
        } else if (data is DeviceBean) {
            devices[uniqueId] = data
        } else if (data is ThingMatterDiscovery) {
            matterDiscoveries[uniqueId] = data
        } else {
            loge("dont support is type device!!!", ScanDataStore::class.java.simpleName)
        }
    }

    fun getDiscoverData(device: ThingActivatorScanDeviceBean): ThingDiscoverDeviceData? {
        return discoverData.get(device.uniqueId)
    }

    fun getMatterDiscovery(device: ThingActivatorScanDeviceBean): ThingMatterDiscovery? {
        return matterDiscoveries[device.uniqueId]
    }

    fun getSearchInfo(device: ThingActivatorScanDeviceBean): SearchDeviceInfoBean? {
        return searchInfos[device.uniqueId]
    }

    /**
     * Reading removes the entry, so a second call for the same uniqueId returns null.
     */
    fun takeDevice(device: ThingActivatorScanDeviceBean): DeviceBean? {
        return devices.remove(device.uniqueId)
    }

    /**
     * Ids with no entry are ignored by each map, so calling this twice is harmless.
     */
    fun remove(uniqueId: String) {
        logi("ScanRealDeviceDataDisposeOperator remove id = $uniqueId")
        searchInfos.remove(uniqueId)
        discoverData.remove(uniqueId)
        devices.remove(uniqueId)
    }

}
