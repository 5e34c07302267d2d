/*
 * Reads a device's schema and current dps values from DeviceLookup and converts them into a
 * caller-chosen type. Every public entry first confirms that the schema has an entry with the
 * given dp code. getCurrentValue maps that code to its dp id, reads the value from dps and hands
 * it to parseObject, while getSchemaProperty parses the schema entry's property text. Missing data
 * or parse failures yield null instead of an exception.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.common.utils.HexUtil
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.camera.middleware.DeviceLookup
import com.calverex.smart.camera.utils.chaos.L

@Keep
object DpStaticHelper {
    /**
     * 获取指定dp的当前值
     */
    @JvmStatic
    fun <T> getCurrentValue(devId: String?, dpCode: String?, tClass: Class<T>): T? {
        if (dpCode.isNullOrEmpty()) return null

        if (!isDPSupport(devId, dpCode)) return null

        // Device dps values are keyed by dp id, not by code, hence the schema lookup.
        val dpId = getSchemaBean(devId, dpCode)?.id ?: return null
        return parseObject(devId, dpCode, getDeviceBean(devId)?.dps?.get(dpId), tClass)
    }

    private fun getDeviceBean(devId: String?) = DeviceLookup.getDevice(devId)

    private fun getSchemaBean(devId: String?, dpCode: String?): SchemaBean? {
        return getDeviceBean(devId)?.schemaMap?.values?.firstOrNull {
            it.code.equals(dpCode)
        }
    }

    @JvmStatic
    fun <T> getSchemaProperty(devId: String?, dpCode: String?, tClass: Class<T>): T? {
        if (dpCode.isNullOrEmpty()) return null

        if (!isDPSupport(devId, dpCode)) return null

        val property = getSchemaBean(devId, dpCode)?.property

        if (property != null) {
            try {
                // The property is JSON text decoded with fastjson; malformed text is logged and
                // null returned.
                val value = JSON.parseObject(property, tClass)
                L.i("DpHelper", "getSchemaProperty:$value")
                return value;
            } catch (e: Exception) {
                L.e("DpHelper", "getSchemaProperty Json parsing failed")
                e.printStackTrace()
            }
        }

        return null
    }

    @JvmStatic
    fun isDPSupport(devId: String?, dpCode: String?): Boolean {
        dpCode ?: return false
        return getSchemaBean(devId, dpCode) != null
    }

    @JvmStatic
    fun <T> parseObject(devId: String?, dpCode: String?, dpValueAny: Any?, tClass: Class<T>): T? {
        dpValueAny ?: return null
        if (dpCode.isNullOrEmpty()) return null

        if (!isDPSupport(devId, dpCode)) return null

        var dpValue = dpValueAny

        val schemaBean = getSchemaBean(devId, dpCode)

        // For raw dps the value is hex text, turned into bytes and then into a String in the
        // platform charset; if the hex conversion returns null, the value is used unchanged.
        if (schemaBean?.type.equals("raw")) {
            val bytes = HexUtil.hexStringToBytes(dpValue.toString())

            if (null != bytes) {
                dpValue = String(bytes)
            }
        }
        try {
            // String targets skip JSON parsing, so a Boolean true comes back as "true"; other
            // classes go through fastjson, so a value 5 with Integer yields 5.
            if (tClass == String::class.java) {
                L.i("DpHelper", "$dpCode getCurrentValue:${dpValue}")
                return dpValue.toString() as T
            }

            val value = JSON.parseObject(dpValue.toString(), tClass)
            L.i("DpHelper", "$dpCode getCurrentValue:${value}")
            return value;
        } catch (e: Exception) {
            L.e(
                "DpHelper",
                "$dpCode getCurrentValue Json parsing failed, error json:\n$dpValue"
            )
            e.printStackTrace()
        }

        return null
    }
}
