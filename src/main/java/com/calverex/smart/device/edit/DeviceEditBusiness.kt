/*
 * Sends the device and group edit requests: basic and local device info, default and
 * product-configured icon lists, icon reset, name and icon updates, and group icon upload. Each
 * method builds an ApiParams, adds the ids and fields, and passes it with the result class to an
 * inherited async Business call, which delivers the result to the listener. Listener result types
 * are nullable here. DeviceEditManager is the forwarding layer in front of this class.
 */
package com.calverex.smart.device.edit

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.device.edit.bean.ProductImageBean
import java.util.ArrayList

class DeviceEditBusiness : Business() {
    private val deviceBasicInfoApi = "thing.m.device.info.get"
    private val deviceLocalInfoApi = "thing.m.app.local.device.info"
    private val resetDeviceIconApi = "thing.m.device.icon.reset"
    private val uploadGroupIconApi = "thing.m.device.group.icon.update"
    private val uploadDeviceInfoApi = "thing.m.device.update"
    private val deviceDefaultIconsApi = "thing.m.product.default.image.list"
    fun getDeviceBasicInfo(
        deviceId: String, listener: ResultListener<JSONObject?>
    ) {
        val params = ApiParams(deviceBasicInfoApi, "1.0")
        params.sessionRequire = true
        params.putPostData("devId", deviceId)
        // The raw fastjson JSONObject is delivered without binding to a bean, so callers read
        // fields by key.
        asyncRequest(params, JSONObject::class.java, listener)
    }


    fun getDeviceDefaultIconList(
        productId: String, listener: ResultListener<ArrayList<ProductImageBean>?>
    ) {
        val params = ApiParams(deviceDefaultIconsApi, "1.0")
        params.putPostData("productId", productId)
        // This request and getDeviceIconListByPID set no sessionRequire, unlike the other edit
        // requests.
        asyncArrayList(params, ProductImageBean::class.java, listener)
    }

    fun getDeviceIconListByPID(
        productId: String, listener: ResultListener<ArrayList<ProductImageBean>?>
    ) {
        // The API name is written inline here instead of being kept as a field like the others.
        val params = ApiParams("m.life.product.config.image.list", "1.0")
        params.putPostData("productId", productId)
        asyncArrayList(params, ProductImageBean::class.java, listener)
    }

    fun getDeviceLocalInfo(
        deviceId: String, listener: ResultListener<JSONObject?>
    ) {
        val params = ApiParams(deviceLocalInfoApi, "1.0")
        params.sessionRequire = true
        params.putPostData("devId", deviceId)
        asyncRequest(params, JSONObject::class.java, listener)
    }

    /**
     * 重置默认图标
     */
    fun resetDefaultIcon(deviceId: String, listener: ResultListener<JSONObject?>) {
        val params = ApiParams(resetDeviceIconApi, "1.0")
        params.sessionRequire = true
        params.putPostData("devId", deviceId)
        asyncRequest(params, JSONObject::class.java, listener)

    }

    /**
     * 修改设备名和设备图标
     */
    fun uploadDeviceNameAndIcon(
        deviceId: String,
        deviceName: String,
        fileName: String,
        listener: ResultListener<String?>
    ) {
        // This method and uploadDeviceNameAndIconForLocalFile send identical parameters to the
        // same API and version; they differ only in whether the result is read as String or
        // Boolean.
        val params = ApiParams(uploadDeviceInfoApi, "1.3.1")
        params.sessionRequire = true
        params.putPostData("devId", deviceId)
        // An empty name or file name leaves that key out entirely, so the request updates only the
        // fields that are present, always with devId.
        if (!TextUtils.isEmpty(deviceName)) params.putPostData("name", deviceName)
        // 去掉文件名的首字符后作为图标提交
        if (!TextUtils.isEmpty(fileName)) params.putPostData("icon", fileName.substring(1))
        asyncRequest(params, String::class.java, listener)
    }

    /**
     * 修改设备名和设备图标
     */
    fun uploadDeviceNameAndIconForLocalFile(
        deviceId: String,
        deviceName: String,
        fileName: String,
        listener: ResultListener<Boolean?>
    ) {
        val params = ApiParams(uploadDeviceInfoApi, "1.3.1")
        params.sessionRequire = true
        params.putPostData("devId", deviceId)
        if (!TextUtils.isEmpty(deviceName)) params.putPostData("name", deviceName)
        // 去掉文件名的首字符后作为图标提交
        if (!TextUtils.isEmpty(fileName)) params.putPostData("icon", fileName.substring(1))
        // The same request as uploadDeviceNameAndIcon, but the result is delivered as Boolean.
        asyncRequest(params, Boolean::class.java, listener)
    }

    /**
     * 上传群组图标
     *
     * @param fileName   图标文件名
     */
    fun uploadGroupIcon(groupId: Long, fileName: String, resultListener: ResultListener<String?>) {
        val params = ApiParams(uploadGroupIconApi, "1.0")
        params.sessionRequire = true
        params.putPostData("groupId", groupId)
        // Unlike the device upload methods, the group icon file name is sent unchanged and without
        // an emptiness check, so no character is removed.
        params.putPostData("icon", fileName)
        asyncRequest(params, String::class.java, resultListener)
    }
}
