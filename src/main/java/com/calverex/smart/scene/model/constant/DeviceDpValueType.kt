/*
 * String codes for how a dp value is applied; unlike most enums here, it has no lookup from a
 * string.
 */
package com.calverex.smart.scene.model.constant

/**
 * 设备dp点操作类型
 */
enum class DeviceDpValueType(val type: String) {
    DP_VALUE_TYPE_COUNTDOWN("countdown"),// 开关联动定时
    DP_VALUE_TYPE_COUNTDOWN_1("countdown1"),// 延时(秒)
    DP_VALUE_TYPE_PERCENT("percent"), // value型插值
    DP_VALUE_TYPE_PERCENT_1("percent1"),// 百分比(%)
    DP_VALUE_TYPE_NORMAL("normal") // 即时执行
}
