/*
 * Builds the network requests for two device-accessory endpoints: deleting one accessory and
 * listing all of a device's accessories. Each method creates an ApiParams with an action name and
 * version from the companion constants. It adds devId and any extra post fields, then passes the
 * params and the caller's listener to an inherited asynchronous helper. Results therefore reach
 * the caller only through that listener.
 */
package com.calverex.smart.device.accessories

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingApiParams
import com.calverex.smart.device.accessories.bean.AccessoryBean

import java.util.ArrayList

/**
 * Business for load device accessories
 * <p>
 * 设备配件创建对象
 */
class DeviceAccessoriesBusiness() : Business() {
    // 删除设备配件
    fun deleteDeviceFitting(
        deviceId: String, mac: String, bizType: Int, resultListener: ResultListener<Boolean?>
    ) {
        val apiParams: ThingApiParams = ApiParams(API_ACTION_DELETE, API_VERSION_1)
        apiParams.putPostData(KEY_DEV_ID, deviceId)
        // The accessory's MAC is posted under the generic "key" field, so the server never
        // receives a field named mac.
        apiParams.putPostData(KEY, mac)
        apiParams.putPostData(KEY_BIZ_TYPE, bizType)
        // The outcome is delivered to resultListener rather than returned from this method.
        asyncRequestBoolean(apiParams, resultListener)
    }

    // 查询设备配件列表
    fun queryDeviceFittingList(
        deviceId: String, resultListener: ResultListener<ArrayList<AccessoryBean?>?>
    ) {
        val apiParams: ThingApiParams = ApiParams(API_ACTION_QUERY, API_VERSION_1)
        apiParams.putPostData(KEY_DEV_ID, deviceId)
        // Passing AccessoryBean::class.java tells the helper which element type to parse the
        // response list into.
        asyncArrayList(
            apiParams,
            AccessoryBean::class.java, resultListener
        )
    }

    /**
     * Each string below is sent verbatim in requests, so editing a value changes what the server
     * receives.
     */
    companion object {
        // Query accessories list
        private const val API_ACTION_QUERY = "thing.m.device.fittings.list"

        // Delete accessories
        private const val API_ACTION_DELETE = "thing.m.device.fittings.single.delete"

        // API version
        private const val API_VERSION_1 = "1.0"

        // Device ID field
        private const val KEY_DEV_ID = "devId"

        // Field identifying the accessory, filled with its MAC
        private const val KEY = "key"

        // Business Type
        private const val KEY_BIZ_TYPE = "bizType"
    }
}
