/*
 * Reads a device's schema extension entries and classifies its datapoints by input type.
 * getSchemaMap parses the device's schemaExt JSON into a map keyed by datapoint id.
 * getDeviceDpValueType looks up one entry there and maps its inputType to a DeviceDpValueType.
 */
package com.calverex.scene.core.util

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.constant.DeviceDpValueType
import com.calverex.smart.scene.model.device.SchemaExt

object DeviceUtils {

    fun getDeviceDpValueType(deviceId: String, dpId: Int?): DeviceDpValueType {
        val schemaExt = getSchemaMap(deviceId)[dpId]
        // Checks run in the order countdown, countdown_1, percent, percent_1. TextUtils.equals
        // accepts nulls, so a missing entry or a null dpId does not throw.
        return if (TextUtils.equals(schemaExt?.inputType, DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN.type)) {
            DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN
        } else if (TextUtils.equals(
                schemaExt?.inputType,
                DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1.type
            )
        ) {
            DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1
        } else if (TextUtils.equals(
                schemaExt?.inputType,
                DeviceDpValueType.DP_VALUE_TYPE_PERCENT.type
            )
        ) {
            DeviceDpValueType.DP_VALUE_TYPE_PERCENT
        } else if (TextUtils.equals(
                schemaExt?.inputType,
                DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1.type
            )
        ) {
            DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1
        } else {
            DeviceDpValueType.DP_VALUE_TYPE_NORMAL
        }
    }

    /**
     * A new map is built and the JSON parsed on every call. A missing device or an empty schemaExt
     * gives an empty map.
     */
    fun getSchemaMap(devId: String): MutableMap<Int, SchemaExt> {
        return HashMap<Int, SchemaExt>().apply {
            val deviceNode = DeviceUtil.getDevice(devId)
            if (deviceNode != null && !TextUtils.isEmpty(deviceNode.schemaExt)) {
                val list: List<SchemaExt>? =
                    JSON.parseArray(deviceNode.schemaExt, SchemaExt::class.java)
                if (list != null) {
                    for (ext in list) {
                        // An entry sharing an earlier entry's id overwrites it, so the last one
                        // wins.
                        this[ext.id] = ext
                    }
                }
            }
        }
    }
}
