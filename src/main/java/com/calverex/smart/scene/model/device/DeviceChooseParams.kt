package com.calverex.smart.scene.model.device

import com.calverex.smart.scene.model.constant.CONDITION_STYLE_TRIGGER
import com.calverex.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

/**
 * 选择设备对象
 */
data class DeviceChooseParams(
    val conditionType: Int = 0,
    /* 条件类别，默认为触发条件 */
    val conditionGenre: Int = CONDITION_STYLE_TRIGGER,
    /* 网关子设备uuid */
    val zigbeeDevId: String? = null,

    val operateSchema: OperateSceneSchemeEnum = OperateSceneSchemeEnum.SCHEMA_NORMAL,

    /**
     * 源自 RN 的调用方传 true
     */
    val isFromRn:Boolean = false,
    val bizType : Int? = null,
    /*
     * 存储房间id
     */
    val roomId: Long? = null,
)
