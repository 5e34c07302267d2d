/*
 * Maps push service code strings to push channels.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 推送类型
 */
enum class PushType(val type: String) {
    PUSH_TYPE_MESSAGE("personal_push_message_service"),
    PUSH_TYPE_MOBILE("personal_push_call_service"),
    PUSH_TYPE_SMS("personal_push_sms_service");

    companion object {
        /**
         * The string must match exactly; null or an unknown service string gives null.
         */
        @JvmStatic
        fun getByValue(type: String?) = values().firstOrNull { it.type == type }
    }
}
