/*
 * Holds two date strings and the same selection properties as MessageCenterBean, all with
 * defaults.
 */
package com.solleza.hw.data.bean

data class MessageCenterHeardBean(
    var dateTime: String? = "",
    var showDateTime: String? = "",
    var isShowSelect: Boolean? = false,
    var selectFlag: Boolean? = false,//是否选中
    var selectType: Int? = 0//复选框类型
) {
}
