/*
 * Decides whether a scene condition or action datapoint is the Matter colour-temperature
 * datapoint. Both extensions fetch the device's function schema list and take the first schema
 * whose relation map holds the datapoint id. The result is true only when that schema's standard
 * and strategy codes have the expected prefixes and the datapoint code matches exactly.
 */
package com.calverex.scene.core.tool

import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.device.DeviceActionData
import com.calverex.smart.scene.model.device.DeviceConditionData
import com.calverex.smart.sdk.bean.ProductStandardConfig

fun DeviceConditionData.isMatterColorTempDp(): Boolean {
    val nodeBean = DeviceUtil.getDevice(deviceId)
    val standardConfig = nodeBean?.productStandardConfig
    val functionSchemaBeans = standardConfig?.functionSchemaList.takeIf {
        nodeBean != null && standardConfig != null
    }?.let { functionSchemaList ->
        getFunctionSchemaBeans(functionSchemaList, datapointId.toInt())
    }
    return functionSchemaBeans?.let {
        it.standardCode?.startsWith("temp_value") == true
                && it.strategyCode?.startsWith("zm_matter") == true
                && datapointCode == "color_temp_control"
    } ?: false
}

/**
 * This is the same test as the condition version, but the device id comes from the caller, not
 * from the action data.
 */
fun DeviceActionData.isMatterColorTempDp(devId: String): Boolean {
    val nodeBean = DeviceUtil.getDevice(devId)
    val standardConfig = nodeBean?.productStandardConfig
    val functionSchemaBeans = standardConfig?.functionSchemaList.takeIf {
        nodeBean != null && standardConfig != null
    }?.let { functionSchemaList ->
        getFunctionSchemaBeans(functionSchemaList, dpId)
    }
    return functionSchemaBeans?.let {
        it.standardCode?.startsWith("temp_value") == true
                && it.strategyCode?.startsWith("zm_matter") == true
                && dpCode == "color_temp_control"
    } ?: false
}

private fun getFunctionSchemaBeans(
    functionSchemaList: List<ProductStandardConfig.FunctionSchemaBean?>? = null,
    dpId: Int
): ProductStandardConfig.FunctionSchemaBean? {
    // A null list skips the block and returns null through the elvis, and an empty list returns
    // null at once.
    functionSchemaList?.run {
        if (this.isEmpty()) {
            return null
        }
        for (bean in this) {
            if (bean?.relationDpIdMaps.isNullOrEmpty()) {
                continue
            }
            // Only map values are compared, not keys, and the first matching bean in list order
            // wins.
            if (bean?.relationDpIdMaps?.containsValue(dpId) == true) {
                return bean
            }
        }
    } ?: return null

    return null
}
