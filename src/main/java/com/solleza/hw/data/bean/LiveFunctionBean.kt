/*
 * Holds one function entry: ids that default to -1, plus selected, supported and privacy-mode
 * flags.
 */
package com.solleza.hw.data.bean

data class LiveFunctionBean(
    var id: Int = 0,
    var imgId: Int = -1,
    var imgId2: Int = -1,
    var bgId: Int = -1,
    var nameId: Int = -1,
    var isSelect: Boolean = true,
    var isEnable: Boolean = true, //设备是否支持该功能
    var isPrivacyMode: Boolean = false
)
