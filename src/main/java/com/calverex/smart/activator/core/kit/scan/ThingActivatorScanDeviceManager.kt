/*
 * Turns each device-type search request into a ThingActivatorScanBuilder with a single scan type
 * and passes it, with the caller's callback, to startScan. startScan wraps the builder and
 * callback in a new ThingActivatorScanKey, gets or creates the ScanDeviceManager stored for that
 * key in a concurrent map, starts it, and returns the key. That key is the caller's handle:
 * stopPartScan stops one scan type on its manager, and stopScan stops the whole manager and
 * removes the map entry. A null return means the request was rejected before any manager was
 * created, so there is nothing to stop.
 */
package com.calverex.smart.activator.core.kit.scan

import android.content.Context
import androidx.annotation.Keep
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanKey
import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType
import com.calverex.smart.activator.core.kit.inter.IThingActivatorScanDevice
import com.calverex.smart.activator.core.kit.utils.logd
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.core.kit.utils.logw
import com.calverex.smart.android.ble.api.ScanType
import java.util.concurrent.ConcurrentHashMap
import unnamed.ScanDeviceManager

@Keep
object ThingActivatorScanDeviceManager : IThingActivatorScanDevice {

    /**
     * 每个 ScanKey 对应一个 ScanDeviceManager
     *
     * Map<ScanKey, ScanDeviceManager>
     */
    private val mCacheScanMap = ConcurrentHashMap<ThingActivatorScanKey, ScanDeviceManager>()

    /**
     * Returns the manager already stored for scanKey, or creates and stores one the first time;
     * the non-null assertion relies on that put having just run.
     */
    private fun init(scanKey: ThingActivatorScanKey): ScanDeviceManager {
        if (mCacheScanMap[scanKey] == null) {
            mCacheScanMap[scanKey] = ScanDeviceManager()
        }
        return mCacheScanMap[scanKey]!!
    }

    /**
     * scanTypeList is the list of BLE scan kinds, stored with setBlueScanDeviceTypeList, while the
     * activator type list is fixed to BLUETOOTH alone.
     */
    override fun startBlueToothDeviceSearch(
        millisTimeOut: Long,
        scanTypeList: List<ScanType>,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {

        val thingActivatorScanBuilder = ThingActivatorScanBuilder()
            .setBlueScanDeviceTypeList(scanTypeList)
            .setScanTypeList(arrayListOf(ThingActivatorScanType.BLUETOOTH))
            .setMillisTimeOut(millisTimeOut)

        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    /**
     * pwd may be null and is passed to the builder unchanged; ssid, token and context are required
     * for the EZ scan.
     */
    override fun startEzDeviceSearch(
        context: Context,
        ssid: String,
        pwd: String?,
        token: String,
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.EZ))
                .setContext(context)
                .setMillisTimeOut(millisTimeOut)
                .setSSid(ssid)
                .setPwd(pwd)
                .setToken(token)
        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    override fun startFreePwdDeviceSearch(
        context: Context,
        devIdList: List<String>?,
        token: String,
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        // A null or empty id list is rejected here: an error is logged, null is returned, and the
        // callback is never handed to a scan.
        if (devIdList.isNullOrEmpty()) {
            loge("startFreePwdDeviceSearch need devIdList !!!")
            return null
        }
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.FREE_PWD))
                .setContext(context)
                .setMillisTimeOut(millisTimeOut)
                .setToken(token)
                .setFreePwdIdList(devIdList)

        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    /**
     * Unlike the free-password and lightning searches, devIdList is non-null and is not checked
     * for emptiness before the scan starts.
     */
    override fun startGatewayRouterDeviceSearch(
        context: Context,
        token: String,
        devIdList: List<String>,
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.GW_ROUTER))
                .setContext(context)
                .setToken(token)
                .setMillisTimeOut(millisTimeOut)
                .setGwRouterIdList(devIdList)


        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    /**
     * Needs only the gateway id and a timeout; no Context is set on the builder.
     */
    override fun startGatewaySubDeviceSearch(
        gatewayId: String,
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.SUB))
                .setMillisTimeOut(millisTimeOut)
                .setGwId(gatewayId)

        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    override fun startLightningDeviceSearch(
        devIdList: List<String>?,
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        // Same guard as the free-password search: with no ids, no key is created and null is
        // returned.
        if (devIdList.isNullOrEmpty()) {
            loge("startLightningDeviceSearch need devIdList !!!")
            return null
        }
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.LIGHTNING))
                .setMillisTimeOut(millisTimeOut)
                .setLightningIdList(devIdList)

        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    /**
     * Carries only the timeout and the LOCAL_GATEWAY type.
     */
    override fun startLocalGatewayDeviceSearch(
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.LOCAL_GATEWAY))
                .setMillisTimeOut(millisTimeOut)

        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    override fun startMatterDeviceSearch(
        millisTimeOut: Long,
        thingActivatorScanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        val thingActivatorScanBuilder =
            ThingActivatorScanBuilder()
                .setScanTypeList(arrayListOf(ThingActivatorScanType.MATTER))
                .setMillisTimeOut(millisTimeOut)

        return startScan(
            thingActivatorScanBuilder,
            thingActivatorScanCallback
        )
    }

    /**
     * Rejects a builder whose scan type list is null or empty by returning null; otherwise every
     * call builds a fresh key from this builder and callback.
     */
    override fun startScan(
        scanBuilder: ThingActivatorScanBuilder,
        scanCallback: ThingActivatorScanCallback
    ): ThingActivatorScanKey? {
        if (scanBuilder.scanTypeList.isNullOrEmpty()) {
            loge("thingActivatorScanBuilder.scanTypeList", ThingActivatorScanDeviceManager::class.java.simpleName)
            return null
        }

        logi(
            "------------- realStartScan ------------ : ${scanBuilder.scanTypeList}",
            ThingActivatorScanDeviceManager::class.java.simpleName
        )
        val thingActivatorScanKey = ThingActivatorScanKey(scanBuilder, scanCallback)
        // The manager is stored in the map before it starts, so a later stop call with the
        // returned key can find it.
        init(thingActivatorScanKey).startScan(thingActivatorScanKey)

        return thingActivatorScanKey

    }

    override fun stopPartScan(
        scanKey: ThingActivatorScanKey?,
        scanType: ThingActivatorScanType
    ) {

        if (scanKey == null) {
            logd("stopScan failure , scanKey is null !!! ", ThingActivatorScanDeviceManager::class.java.simpleName)
            return
        }
        // An unknown key is ignored silently, and the map entry is kept after a partial stop, so
        // stopScan is still needed to release the manager.
        mCacheScanMap[scanKey]?.stopScanType(scanType)

    }

    override fun stopScan(scanKey: ThingActivatorScanKey?) {
        if (scanKey == null) {
            logd("stopScan failure , scanKey is null !!! ", ThingActivatorScanDeviceManager::class.java.simpleName)
            return
        }

        // A key that was never started, or was already stopped and removed, only logs a warning.
        val scan = mCacheScanMap[scanKey]
        if (scan == null) {
            logw("remove failure,dont has this scankey!")
            return
        }
        scan.stop()

        // The manager is removed only after stop(), so a second stopScan with the same key reaches
        // the warning branch instead.
        mCacheScanMap.remove(scanKey)
        logi("remove success !!!,$mCacheScanMap")
    }
}
