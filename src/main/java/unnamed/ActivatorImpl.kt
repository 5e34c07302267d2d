/*
 * Starts device-activation actions for scanned devices by looking up each scan bean's stored
 * discovery or search record in `ScanDataStore` and calling the matching core-kit activator.
 * Cancelling lightning devices, switching ZigBee sub-devices and removing a sub-device each start
 * from that lookup. `resetDeviceList` trims tokens, requests them through `ProductBusiness` and
 * then removes the given ids from `ScanDataStore`.
 */
package unnamed

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.active.inter.IThingActiveManager
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.inter.IThingActivator
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.MultiModeActivatorBean

object ActivatorImpl : IThingActivator {
    private val deviceRepo = ProductBusiness()

    override fun canelLightningDeviceStatus(devList: List<ThingActivatorScanDeviceBean>) {
        // An empty list returns without creating a lightning activator.
        if (devList.isEmpty()) return

        // Beans with no stored search info become null entries, not skipped ones, so the list
        // passed to `cancel` keeps the same size as `devList`.
        val searchBeans = devList.map { scanBean ->
            ScanDataStore.getSearchInfo(scanBean)?.lightningSearchBean
        }.toList()

        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .newLightningActivator()
            .cancel(searchBeans)
    }

    override fun changeZigBeeSubToOldModel(
        scanDeviceList: List<ThingActivatorScanDeviceBean>,
        callback: IResultCallback
    ) {
        // An empty list is logged and `callback` is never invoked.
        if (scanDeviceList.isEmpty()) {
            loge("scanDeviceList is null")
            return
        }

        // Devices with no discovery data or a null scanDeviceBean are skipped, and the rest of
        // the list is still converted. The callback is invoked once per
        // converted device.
        for (bean in scanDeviceList) {
            val discoveryInfo = ScanDataStore.getDiscoverData(bean) ?: continue
            val activatorBean = MultiModeActivatorBean()
            val scanDeviceBean = discoveryInfo.scanDeviceBean

            if (scanDeviceBean == null) {
                loge("scanDevicebean is null")
                continue
            }

            activatorBean.uuid = scanDeviceBean.uuid
            activatorBean.address = scanDeviceBean.address
            activatorBean.deviceType = scanDeviceBean.deviceType
            activatorBean.timeout = 10000
            ThingActivatorDeviceCoreKit.getActivator()
                .newMultiModeActivator()
                .changeZigBeeSubToOldModel(activatorBean, callback)
        }
    }

    /**
     * Returns a new, unshared manager on each call.
     */
    override fun newThingActiveManager(): IThingActiveManager {
        return ThingActiveManagerImpl()
    }

    override fun removeSubDevice(bean: ThingActivatorScanDeviceBean) {
        // Nothing happens if no device is found for this bean.
        val deviceBean = ScanDataStore.takeDevice(bean)

        if (deviceBean != null) {
            ThingActivatorDeviceCoreKit.newDeviceInstance(deviceBean.devId)
                .removeDevice(object : IResultCallback {
                    // Errors are ignored, so the `ScanDataStore` entry is removed only when
                    // removal succeeds.
                    override fun onError(code: String, error: String) = Unit

                    override fun onSuccess() {
                        ScanDataStore.remove(bean.uniqueId)
                    }
                })
        }
    }

    override fun resetDeviceList(
        tokens: List<String>,
        devIdList: List<String>
    ) {
        val reformattedMacs = ArrayList<String>()

        // Any exception while trimming tokens returns early, so no request is sent and no ids are
        // removed.
        try {
            for (original in tokens) {
                // Keeps characters 2 to 9 of each token, so "ab12345678cd" gives "12345678". A
                // token shorter than 10 characters gives an empty string and is skipped.
                val substring = if (original.length < 10) "" else original.substring(2, 10)

                if (TextUtils.isEmpty(substring)) {
                    continue
                }

                reformattedMacs.add(substring)
            }
        } catch (e: Exception) {
            return
        }

        // Nothing is requested or removed unless at least one token was 10 or more characters
        // long. The entries removed from `ScanDataStore` are the `devIdList` values, not the
        // trimmed tokens.
        if (reformattedMacs.isNotEmpty()) {
            deviceRepo.requestTokens(reformattedMacs, devIdList)

            for (mac in devIdList) {
                ScanDataStore.remove(mac)
            }
        }
    }
}
