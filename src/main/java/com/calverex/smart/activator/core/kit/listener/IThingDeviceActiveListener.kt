package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveErrorBean
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * @Description 设备激活配网回调接口
 */
interface IThingDeviceActiveListener {

    /**
     * 设备添加成功
     */
    fun onActiveSuccess(deviceBean: DeviceBean)

    /**
     * 设备添加错误
     */
    fun onActiveError(errorBean: ThingDeviceActiveErrorBean)

    /**
     * 配网达到上限
     */
    fun onActiveLimited(limitBean: ThingDeviceActiveLimitBean)

    /**
     * 设备开始配对
     */
    fun onBind(devId: String)

    /**
     * 发现设备
     */
    fun onFind(devId: String)
}
