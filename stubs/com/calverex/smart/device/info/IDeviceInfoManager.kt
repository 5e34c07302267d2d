// Stand-in for the IoT SDK interface IDeviceInfoManager: a device's information from the cloud, as
// DeviceBusinessDataManager hands it out (what DeviceDetailInfoModel asks).
package com.calverex.smart.device.info

import com.calverex.smart.android.network.Business

interface IDeviceInfoManager {
    fun queryDeviceInfo(devId: String, listener: Business.ResultListener<DeviceInfoBean>)

    fun queryMeshSubDeviceInfo(meshId: String, devId: String, listener: Business.ResultListener<DeviceInfoBean>)

    fun queryDeviceMatterInfo(devId: String, listener: Business.ResultListener<DeviceMatterInfoBean>)

    fun onDestroy()
}
