// Stand-in for the IoT SDK interface IDeviceEditManager: the members that DeviceEditManager
// implements.
package com.calverex.smart.device.edit

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.network.Business.ResultListener
import com.calverex.smart.device.edit.bean.ProductImageBean
import java.util.ArrayList

interface IDeviceEditManager {
    fun getDeviceBasicInfo(deviceId: String, listener: ResultListener<JSONObject?>)

    fun getDeviceDefaultIconList(
        productId: String,
        listener: ResultListener<ArrayList<ProductImageBean>?>
    )

    fun getDeviceIconListByPID(
        productId: String,
        listener: ResultListener<ArrayList<ProductImageBean>?>
    )

    fun getDeviceLocalInfo(deviceId: String, listener: ResultListener<JSONObject?>)

    fun onDestroy()

    fun resetDefaultIcon(deviceId: String, listener: ResultListener<JSONObject?>)

    fun uploadDeviceNameAndIcon(
        deviceId: String,
        deviceName: String,
        fileName: String,
        listener: ResultListener<String?>
    )

    fun uploadDeviceNameAndIconForLocalFile(
        deviceId: String,
        deviceName: String,
        fileName: String,
        listener: ResultListener<Boolean?>
    )

    fun uploadGroupIcon(groupId: Long, fileName: String, listener: ResultListener<String?>)
}
