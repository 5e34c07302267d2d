/*
 * Holds one message record in mutable, nullable properties, each with a default, so an instance
 * can start empty and be filled in later.
 */
package com.solleza.hw.data.bean

/**
 * Equality and copy cover every property, including the selection flags.
 */
data class MessageCenterBean(
    var dateTime: String? = "",
    var showDateTime: String? = "",
    var alarmType: Int? = 0,
    var time: Long? = 0L,
    var hasNotRead: Boolean? = false,
    var id: String? = null,
    var msgContent: String? = null,
    var msgSrcId: String? = null,
    var msgTypeContent: String? = null,
    var homeName: String? = null,
    var homeId: String? = null,
    var msgCode: String? = null,
    var isShowSelect: Boolean? = false,
    var selectFlag: Boolean? = false,//是否选中
    var selectType: Int? = 0,//复选框类型
    var attachPics: String? = "",
    var icon: String? = ""
) {
}
