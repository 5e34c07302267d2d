/*
 * Decides, from the "dp_buried" entry of the "sdk:control" config read by reflection, whether
 * freshly fetched device data is reconciled with cached data and whether device connections are
 * reported. There are two reconcile paths: dps values are merged by per-key timestamp, and
 * cloud-online state is kept from whichever side has the later connect time. Report requests are
 * deduplicated per process through cachedDevIds and queued in reportDevIds. A Timer drains that
 * queue every two seconds and stops itself when the queue is empty. The config is loaded once in
 * init, and the dps merge retries the load when the parsed form is missing.
 */
package com.calverex.sdk.device.analysis

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calverex.sdk.device.ConnectStatusBusiness
import com.calverex.sdk.device.DeviceCacheManager
import com.calverex.sdk.device.ProductCacheManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.tangram.api.ThingConfig
import com.calverex.smart.home.sdk.bean.DeviceBizPropBean
import com.calverex.smart.interior.device.bean.DeviceRespBean
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ConnectStatusManager {

    const val TAG = "ConnectStatusManager"
    /**
     * Devices already reported in this process; removeCachedDevStatus and clearStatus drop entries
     * so a device can be reported again.
     */
    private var cachedDevIds: MutableList<String>? = null
    /**
     * Queue for the next timer tick: callers add ids while the Timer thread snapshots and removes
     * them, and the listener reads its size.
     */
    internal val reportDevIds: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    private var reportTimer: Timer? = null
    /**
     * Parsed form of the config; null while loading or parsing has failed, which turns the dps
     * merge off.
     */
    private var readSdkControlConfig: DpBuriedConfig? = null
    /**
     * Set by startReportTimer and cleared when a tick finds the queue empty, so only one Timer is
     * scheduled at a time.
     */
    private var reportTimerStarted = false
    /**
     * Used both as the first delay and as the period of the report timer.
     */
    private const val reportIntervalMs = 2000L

    /**
     * sdk:control 中 dp_buried 的配置 JSON
     */
    private var cloudControlConfig: String? = null
    private var reportClient: ConnectStatusBusiness? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Default)


    /**
     * If loading fails, cloudControlConfig stays null, and online overwrite and connect reporting
     * both stay off.
     */
    init {
        loadSdkControlConfig()
        cachedDevIds = mutableListOf()
    }

    /**
     * 合并新旧 DeviceRespBean 的 dps 数据
     */
    fun mergeDeviceRespBeanDps(newRespBean: DeviceRespBean?,oldDevRespBean: DeviceRespBean?){
        if (newRespBean == null) return
        if (oldDevRespBean == null) return
        // Runs asynchronously, so newRespBean is changed only after this call has returned.
        coroutineScope.launch {
            if (readSdkControlConfig == null) {
                getOrLoadSdkControlConfig()
            }
            // With no parsed config, or with dp overwrite disabled, newRespBean stays as fetched.
            readSdkControlConfig?.let {
                if (!it.enableDpOverwrite()) return@launch
            } ?: return@launch
            val service = ProductCacheManager.getInstance()
            val key = ProductCacheManager.getProductKey(newRespBean.productId, newRespBean.productVer)
            val productBean = service.getProductBean(key)
            // 找不到产品信息时不合并
            if(productBean == null) return@launch

            val oldDpsTime = oldDevRespBean.dpsTime
            val oldDps = oldDevRespBean.dps
            val newDps = newRespBean.dps
            val newDpsTime = newRespBean.dpsTime
            L.i(TAG, "updateDpsByDpsTime before dps: $newDps")
            // A merge happens only when all four maps exist; otherwise the fetched values stay.
            if (newDps != null && newDpsTime != null && oldDpsTime != null && oldDps != null) {
                // An empty new dps is replaced wholesale by the cached one; dpsTime is copied only
                // when the new one is also empty.
                if (newDps.isEmpty()) {
                    if (newDpsTime.isEmpty() && oldDpsTime.isNotEmpty()) {
                        L.i(TAG, "updateDpsTime use cache data.")
                        newRespBean.dpsTime = oldDpsTime
                    }
                    if (oldDps.isNotEmpty()) {
                        L.i(TAG, "updateDps use cache data.")
                        newRespBean.dps = oldDps
                    }
                } else {
                    // Keys missing from the old dps are untouched, and a missing timestamp counts
                    // as 0, which keeps the new value.
                    for ((key, value) in oldDps) {
                        try {
                            val newTs = newDpsTime[key] ?: 0L
                            val oldTs = oldDpsTime[key] ?: 0L
                            // Timestamps are compared in whole seconds: old 5500 and new 5900 both
                            // give 5, so the old value and old time win; a new value of 6000 gives
                            // 6, so the new one stays.
                            if (oldTs > 0 && (newTs > 0) && (newTs / 1000 <= oldTs / 1000)) {
                                newDps.put(key, value)
                                newDpsTime.put(key, oldTs)
                            }
                        } catch (e: Throwable) {
                            L.w(TAG, "updateDpsByDpsTime error: ${e.message}")
                        }
                    }
                    L.i(TAG, "updateDpsByDpsTime after dps: $newDps")
                }
            }
        }
    }

    /**
     * Compares a fetched bean with the cached one and may reset the fetched online flag to the
     * cached flag when the cached connect time is later; it works asynchronously and changes only
     * newRespBean.
     */
    fun updateDevCloudOnline(newRespBean: DeviceRespBean?, oldDevRespBean:DeviceRespBean?) {
        if (newRespBean == null) return
        if (oldDevRespBean == null) return
        coroutineScope.launch {
            val devId = newRespBean.devId
            L.i(TAG, "updateDevCloudOnline devId:$devId isOnline:${newRespBean.isCloudOnline} from atop.")
            val sdkControlConfig  = cloudControlConfig

            // Despite the log text, this path just returns and leaves newRespBean as fetched.
            if (sdkControlConfig.isNullOrEmpty()) {
                L.i(
                    TAG,
                    "[updateDevCloudOnline] sdkControlConfig is empty, directly updates the cache online status."
                )
                return@launch
            }

            val jsonObject = JSON.parseObject(sdkControlConfig)
            // The overwrite applies only when "enable_online_overwrite" is present and true.
            if (jsonObject == null || !jsonObject.containsKey("enable_online_overwrite") || !jsonObject.getBoolean(
                    "enable_online_overwrite"
                )
            ) {
                L.i(
                    TAG,
                    "[updateDevCloudOnline] enable_online_overwrite is false, directly updates the cache online status."
                )
                return@launch
            }
            val deviceBizPropBean: DeviceBizPropBean? = oldDevRespBean.deviceBizPropBean

            if (deviceBizPropBean == null) {
                L.w(
                    TAG,
                    "[updateDevCloudOnline] DeviceBizPropBean is empty, directly updates the cache online status."
                )
                return@launch
            }

            val oldCloudConnectLastUpdateTime = deviceBizPropBean.cloudConnectLastUpdateTime

            try {
                if (oldDevRespBean.isCloudOnline == newRespBean.isCloudOnline) {
                    L.w(TAG, "[updateDevCloudOnline] no need update $devId")
                    return@launch
                }


                // Without biz props on the new bean, nothing changes.
                newRespBean.deviceBizPropBean?.let { newDeviceBizPropBean ->
                    var cloudConnectLastUpdateTime = newDeviceBizPropBean.cloudConnectLastUpdateTime
                    // 没有上线时间时，使用激活时间（秒）换算成毫秒作为上线时间
                    if (cloudConnectLastUpdateTime <= 0) {
                        L.i(TAG, "Use activation time as go-on time.")
                        // The activation time is in seconds, so 1,700 becomes 1,700,000 ms.
                        cloudConnectLastUpdateTime = newRespBean.activeTime * 1000
                    }
                    // Example: old time 2000 and new time 1500 restore the old flag; the new bean
                    // keeps its own, possibly derived, time, not the old one.
                    if (cloudConnectLastUpdateTime < oldCloudConnectLastUpdateTime) {
                        L.i(
                            TAG,
                            "[updateDevCloudOnline]$devId fix cloudOnline: ${newRespBean.isCloudOnline} ==> ${oldDevRespBean.isCloudOnline}"
                        )
                        newRespBean.setCloudOnline(oldDevRespBean.isCloudOnline)
                        newDeviceBizPropBean.cloudConnectLastUpdateTime =
                            cloudConnectLastUpdateTime
                    } else {
                        L.w(TAG, "[updateDevCloudOnline] no need fix $devId")
                    }
                }

            } catch (e: Throwable) {
                L.w(TAG, "[updateDevCloudOnline] updateDeviceOnlineTime error: ${e.message}")
            }
        }
    }

    /**
     * 拉取到的时候 更新 cloud online 状态
     */
    fun updateDevCloudOnline(devId: String, newIsCloudOnline: Boolean, newOnlineTime: Long) {
        val cacheDevRespBean = DeviceCacheManager.getInstance().getDevRespBean(devId)
        if (cacheDevRespBean == null) {
            L.w(TAG, "[updateDevCloudOnline] cacheDevRespBean is empty, devId: $devId")
            return
        }
        val sdkControlConfig = cloudControlConfig
        if (sdkControlConfig.isNullOrEmpty()) {
            L.i(
                TAG,
                "[updateDevCloudOnline] sdkControlConfig is empty, directly updates the cache online status."
            )
            cacheDevRespBean.setCloudOnline(newIsCloudOnline)
            return
        }

        val jsonObject = JSON.parseObject(sdkControlConfig)
        if (jsonObject == null || !jsonObject.containsKey("enable_online_overwrite") || !jsonObject.getBoolean(
                "enable_online_overwrite"
            )
        ) {
            L.i(
                TAG,
                "[updateDevCloudOnline] enable_online_overwrite is false, directly updates the cache online status."
            )
            cacheDevRespBean.setCloudOnline(newIsCloudOnline)
            return
        }
        val deviceBizPropBean: DeviceBizPropBean? = cacheDevRespBean.getDeviceBizPropBean()

        if (deviceBizPropBean == null) {
            L.w(
                TAG,
                "[updateDevCloudOnline] DeviceBizPropBean is empty, directly updates the cache online status."
            )
            cacheDevRespBean.setCloudOnline(newIsCloudOnline)
            return
        }
        val oldOnlineTime = deviceBizPropBean.cloudConnectLastUpdateTime

        try {
            // The state is the same, so only the timestamp is refreshed.
            if (cacheDevRespBean.isCloudOnline == newIsCloudOnline) {
                L.w(TAG, "[updateDevCloudOnline] no need update $devId")
                deviceBizPropBean.cloudConnectLastUpdateTime = newOnlineTime
                return
            }

            // A strictly newer time is required: cached 3000 against new 3000 keeps both the flag
            // and the time.
            if (oldOnlineTime < newOnlineTime) {
                L.i(
                    TAG,
                    "[updateDevCloudOnline]$devId fix cloudOnline: ${cacheDevRespBean.isCloudOnline} ==> $newIsCloudOnline"
                )
                cacheDevRespBean.setCloudOnline(newIsCloudOnline)
                deviceBizPropBean.cloudConnectLastUpdateTime = newOnlineTime
            } else {
                L.w(TAG, "[updateDevCloudOnline] no need fix $devId")
            }
        } catch (e: Throwable) {
            L.w(TAG, "[updateDevCloudOnline] updateDeviceOnlineTime error: ${e.message}")
        }
    }


    /**
     * Returns false when reporting is off, true when nothing is cached, and otherwise true only
     * for ids not yet reported.
     */
    private  fun needsReport(devId: String): Boolean {
        if (!isConnectReportEnabled()) {
            return false
        }

        if (cachedDevIds == null) {
            cachedDevIds = mutableListOf()
        }

        if (cachedDevIds.isNullOrEmpty()) {
            return true
        }

        return !cachedDevIds!!.contains(devId)
    }

    /**
     * Queues the device, marks it as reported and makes sure the timer runs; from is only logged.
     */
    fun reportConnectStatus(devId: String, from: Int) {
        if (!needsReport(devId)) {
            L.i(
                TAG,
                "connectStatusReport It has already been reported during the app declaration period and will not be reported again. $devId"
            )
            return
        }
        reportDevIds.add(devId)
        L.i(TAG, "connectStatusReport,devId = $devId,from = $from")
        // The id is marked before any send, so a failed report is not queued again by later calls
        // until the id is removed.
        addCachedDevId(devId)
        startReportTimer()
    }

    /**
     * The raw config string is parsed on every call; malformed JSON counts as disabled.
     */
    private  fun isConnectReportEnabled(): Boolean {
        val config = cloudControlConfig
        if (config.isNullOrEmpty()) {
            return false
        }

        return try {
            val json: JSONObject? = JSON.parseObject(config)
            json != null && json.containsKey("enable_connect_report") && json.getBoolean("enable_connect_report") == true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Reloads only when the raw string is null or empty; the caller ignores the returned value.
     */
    private fun getOrLoadSdkControlConfig(): String? {
        var config: String? = cloudControlConfig

        if (config.isNullOrEmpty()) {
            loadSdkControlConfig()
            config = cloudControlConfig
        }

        return config
    }

    private fun addCachedDevId(devId: String) {
        if (cachedDevIds == null) {
            cachedDevIds = mutableListOf()
        }

        cachedDevIds!!.add(devId)
    }

    /**
     * Lets the given device be reported again by the next reportConnectStatus call.
     */
    fun removeCachedDevStatus(devId: String) {
        if (cachedDevIds.isNullOrEmpty() || devId.isEmpty()) {
            return
        }

        if (!cachedDevIds!!.contains(devId)) return

        L.i(TAG, "removeDevConnectCacheStatus $devId")
        cachedDevIds!!.remove(devId)
    }

    /**
     * Forgets all reported devices, drops the client and cancels the timer; when nothing is
     * cached, it returns before doing any of this.
     */
    fun clearStatus() {
        if (cachedDevIds.isNullOrEmpty()) {
            return
        }

        L.i(TAG, "clearStatus ${cachedDevIds!!.size}")

        cachedDevIds!!.clear()

        reportClient = null
        reportTimer?.cancel()
        reportTimer = null
    }

    /**
     * Runs on the Timer thread at each tick.
     */
    private fun reportPendingDevices() {
        // An empty queue stops the timer and clears the flag, so the next report starts a fresh
        // Timer.
        if (reportDevIds.isEmpty()) {
            reportTimerStarted = false
            reportTimer?.cancel()
            return
        }

        L.i(TAG, "connectStatusReport,start report reportDevLists size= ${reportDevIds.size}")

        if (reportClient == null) reportClient = ConnectStatusBusiness()

        // The queue is copied first and only the copied ids are removed: with [a,b] queued and c
        // added during the copy, ["a","b"] is sent and c waits for the next tick.
        val devIds = ArrayList(reportDevIds)
        val devIdsString = JSON.toJSONString(devIds)
        reportDevIds.removeAll(devIds.toSet())
        reportClient?.reportConnectStatus(devIdsString,
            ConnectStatusReportListener(devIdsString)
        )
    }

    private  fun startReportTimer() {
        if (reportTimerStarted) {
            return
        }

        reportTimerStarted = true
        // A new Timer is made on each start, since a cancelled one cannot be scheduled again.
        reportTimer = Timer()
        reportTimer!!.schedule(ReportTask(),
            reportIntervalMs, reportIntervalMs)
    }

    /**
     * Calls ThingConfig.path("sdk:control") statically through a null receiver, then reads
     * valueString("dp_buried", "") on its result. Any exception is logged, and the previous values
     * stay as they were.
     */
    private fun loadSdkControlConfig() {
        try {
            val method = ThingConfig::class.java
                .getMethod("path", String::class.java)
            val config = method.invoke(null, "sdk:control")


            val methodValueString = ThingConfig::class.java.getMethod(
                "valueString",
                String::class.java,
                String::class.java
            )
            val value = methodValueString.invoke(
                config,
                "dp_buried",
                ""
            ) as String

            L.i(TAG, "loadConfig value: $value")
            cloudControlConfig = value
            // The raw string is also kept, because the online and report switches read keys from
            // it directly.
            readSdkControlConfig = JSON.parseObject(value, DpBuriedConfig::class.java)
        } catch (e: Exception) {
            L.e(TAG, "loadConfig error: $e")
        }
    }

    /** The timer's tick: sends the devices queued since the last one. */
    private class ReportTask : java.util.TimerTask() {
        override fun run() {
            reportPendingDevices()
        }
    }
}
