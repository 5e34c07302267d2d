/*
 * Wraps either a date header or a message entry, so both can share one list type.
 */
package com.solleza.hw.data.bean

sealed class MessageCenterListBean {
    data class DateHeader(var itemHeader: MessageCenterHeardBean): MessageCenterListBean()
    data class Data(var item: MessageCenterBean): MessageCenterListBean()
}
