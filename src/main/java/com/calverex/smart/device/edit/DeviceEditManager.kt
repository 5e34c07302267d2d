/*
 * Implements IDeviceEditManager by passing every call unchanged to a single DeviceEditBusiness
 * instance. It holds no other state and transforms neither the arguments nor the results, so a
 * change to request behavior belongs in DeviceEditBusiness.
 */
package com.calverex.smart.device.edit

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.network.Business.ResultListener
import com.calverex.smart.device.edit.bean.ProductImageBean
import java.util.ArrayList

class DeviceEditManager:IDeviceEditManager {
    /**
     * The field is public and nullable; if it is set to null, every call below is skipped and its
     * listener never fires.
     */
    var deviceEditBusiness: DeviceEditBusiness? = DeviceEditBusiness()

    override fun getDeviceBasicInfo(
        deviceId: String,
        listener: ResultListener<JSONObject?>
    ) {
        // The listener is handed straight through, so the nullable JSONObject result reaches the
        // caller as the business layer produces it.
        deviceEditBusiness?.getDeviceBasicInfo(deviceId, listener)
    }

    override fun getDeviceDefaultIconList(
        productId: String,
        listener: ResultListener<ArrayList<ProductImageBean>?>
    ) {
        deviceEditBusiness?.getDeviceDefaultIconList(productId, listener)
    }

    override fun getDeviceIconListByPID(
        productId: String,
        listener: ResultListener<ArrayList<ProductImageBean>?>
    ) {
        deviceEditBusiness?.getDeviceIconListByPID(productId, listener)
    }

    override fun getDeviceLocalInfo(
        deviceId: String,
        listener: ResultListener<JSONObject?>
    ) {
        deviceEditBusiness?.getDeviceLocalInfo(deviceId, listener)
    }

    override fun onDestroy() {
        // The business instance is not cleared after teardown, so later calls still go to it.
        deviceEditBusiness?.onDestroy()
    }

    override fun resetDefaultIcon(
        deviceId: String,
        listener: ResultListener<JSONObject?>
    ) {
        deviceEditBusiness?.resetDefaultIcon(deviceId, listener)
    }

    override fun uploadDeviceNameAndIcon(
        deviceId: String,
        deviceName: String,
        fileName: String,
        listener: ResultListener<String?>
    ) {
        // The icon file name is passed through untouched; stripping its first character happens in
        // DeviceEditBusiness.
        deviceEditBusiness?.uploadDeviceNameAndIcon(deviceId, deviceName, fileName, listener)
    }

    override fun uploadDeviceNameAndIconForLocalFile(
        deviceId: String,
        deviceName: String,
        fileName: String,
        listener: ResultListener<Boolean?>
    ) {
        deviceEditBusiness?.uploadDeviceNameAndIconForLocalFile(deviceId, deviceName, fileName, listener)
    }

    override fun uploadGroupIcon(
        groupId: Long,
        fileName: String,
        listener: ResultListener<String?>
    ) {
        deviceEditBusiness?.uploadGroupIcon(groupId, fileName, listener)
    }

}
