/*
 * Keeps a module-level map from Matter discovery uniqueId to uuid, which other code fills through
 * the getter and which isSameMatterDiscoverDevice reads. It also answers a capability question for
 * a scanned bean by looking up its discovery data in ScanDataStore.
 */
package com.calverex.smart.activator.core.kit.utils

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.sdk.bean.DeviceBean
import unnamed.ScanDataStore

/**
 * matterDiscoverUniqueIdMap：uniqueId -> uuid
 */
private val matterDiscoverUniqueIdMap = mutableMapOf<String, String?>()

/**
 * Returns the shared map itself, so entries written by callers are the ones the uuid comparison
 * sees.
 */
fun getMatterDiscoverUniqueIdMap(): MutableMap<String, String?> {
    return matterDiscoverUniqueIdMap
}

/**
 * TextUtils.equals treats two nulls as equal, so an unknown uniqueId matches a bean whose uuid is
 * also null.
 */
fun DeviceBean.isSameMatterDiscoverDevice(uniqueId: String): Boolean {
    val uuid = this.uuid
    val connectUuid = matterDiscoverUniqueIdMap[uniqueId]
    logi("current deviceBean = $uuid , connect uuid = $connectUuid")
    return TextUtils.equals(connectUuid, uuid)
}

/**
 * 在配网之前是否支持获取 wifi list
 */

fun ThingActivatorScanDeviceBean.isSupportObtainWifiListBeforeActive(): Boolean {
    // Returns false both when the store has no discovery data and when that data holds no
    // scanDeviceBean.
    val deviceData = ScanDataStore.getDiscoverData(this)
    if (deviceData == null) {
        loge("isSupportObtainWifiListBeforeActive deviceData is Null !")
        return false
    }
    logi("isSupportObtainWifiListBeforeActive deviceData = $deviceData")
    return deviceData.scanDeviceBean
        ?.capabilityEnable(256) ?: false
}
