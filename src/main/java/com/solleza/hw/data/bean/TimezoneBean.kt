package com.solleza.hw.data.bean

/**
 * @Description: 时区信息
 */
data class TimezoneBean (
    var name: String = "",
    var value: String = "",
    var isSelect: Boolean = false,
)
