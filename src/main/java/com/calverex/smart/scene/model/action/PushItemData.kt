package com.calverex.smart.scene.model.action

import androidx.annotation.Keep
import com.calverex.smart.scene.model.constant.PushType

/**
 * Nullable strings default to empty, so an absent value and an explicit null are different states.
 */
@Keep
data class PushItemData(
    val pushType : PushType,
    /**
     * 是否已选中
     */
    val checked: Boolean = false,
    val shopUrl :String ? = "",
    /**
     * SMS push times in one minute
     */
    val lastTimes: Long = 0L,
    /**
     * check app push or sms push tips
     */
    val unableTip: String? = "",
    /**
     * 手机号
     */
    val contacts: String? = ""
)
