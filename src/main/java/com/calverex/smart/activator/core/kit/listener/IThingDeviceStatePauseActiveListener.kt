package com.calverex.smart.activator.core.kit.listener

import com.calverex.smart.activator.core.kit.bean.ThingActivatorPauseStateBean

/**
 * @Description 设备激活配网暂停状态回调接口
 */
interface IThingDeviceStatePauseActiveListener : IThingDeviceActiveListener {

    /**
     *
     * 配网状态暂停结果回调，需要客户根据情况进行选择是否继续/退出操作
     * [stateData]暂停回调数据
     *
     */
    fun onActivatorStatePauseCallback(stateData: ThingActivatorPauseStateBean?)
}
