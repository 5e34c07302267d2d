/*
 * Carries one message with its text, codes, times and attached pictures and videos.
 */
package com.solleza.hw.data.bean

import java.io.Serializable

/**
 * Not a data class, so equality is by identity.
 */
class IPCMessageBean(
    var id: String? = null,

    var attachPics: String? = null,

    var actionURL: String? = null,

    var dateTime: String? = null,

    var attachVideos: Array<String>? = null,

    var time: Long = 0,

    var msgTypeContent: String? = null,

    var msgContent: String? = null,

    var msgCode: String? = null
): Serializable
