package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.constant.ActiveStateEnum

/**
 * @Description 设备激活配网回调接口
 */
interface IThingMatterThirdPartDeviceActiveExt : IThingDeviceActiveListener {

    /**
     * 设备证明验证失败
     * [deviceControllerPtr] 设备控制器的引用地址
     * [devicePtr] 设备的引用地址
     * [errorCode] 错误码
     */
    fun onDeviceAttestationFailed(deviceControllerPtr: Long, devicePtr: Long, errorCode: Int)

    /**
     * 设备状态更新
     * [stateEnum] 配网流程状态
     * @see[ActiveStateEnum]
     */
    fun onDeviceStateUpdate(stateEnum: ActiveStateEnum)
}
