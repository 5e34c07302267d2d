package com.calverex.smart.group.manager.bean

/**
 * 群组设备结果
 *
 * @property errorCode 错误码
 * @property devId 设备id
 */
data class GroupResult(
    var errorCode: String? = null,
    var devId: String? = null
)
