// Stand-in for the IoT SDK's DeviceInfoManager, which DeviceBusinessDataManager hands out: a
// device's network information (IP, MAC, signal strength) as the stand-in cloud keeps it
// (StandInDeviceDetail); the cloud keeps no Matter devices, so their pairing codes fail with
// Business.API_NOT_SERVED.
package com.calverex.smart.device.info

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.home.sdk.StandInCloud
import com.calverex.smart.home.sdk.StandInDeviceDetail

class DeviceInfoManager : IDeviceInfoManager {
    override fun queryDeviceInfo(devId: String, listener: Business.ResultListener<DeviceInfoBean>) {
        StandInDeviceDetail.getInstance().detail(devId) { detail ->
            if (detail == null) {
                listener.onFailure(BusinessResponse(StandInCloud.ERR_NOT_EXISTS, "No access to $devId"), null, "queryDeviceInfo")
            } else {
                val bean = DeviceInfoBean()
                bean.ip = detail.ip
                bean.mac = detail.mac
                bean.extProperties = hashMapOf(DeviceInfoBean.S_DEVID to devId, DeviceInfoBean.S_DEV_STRENGTH to detail.wifiSignal)
                listener.onSuccess(BusinessResponse(null, null), bean, "queryDeviceInfo")
            }
        }
    }

    override fun queryMeshSubDeviceInfo(meshId: String, devId: String, listener: Business.ResultListener<DeviceInfoBean>) {
        queryDeviceInfo(devId, listener)
    }

    override fun queryDeviceMatterInfo(devId: String, listener: Business.ResultListener<DeviceMatterInfoBean>) {
        listener.onFailure(BusinessResponse(Business.API_NOT_SERVED, "the stand-in cloud keeps no Matter devices"), null, "queryDeviceMatterInfo")
    }

    override fun onDestroy() {
    }
}
