/*
 * Uppercase member-kind codes for group, person and stranger.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 成员类型
 */
enum class MemberType(val type: String) {
    MEMBER_TYPE_GROUP("GROUP"),
    MEMBER_TYPE_PERSON("PERSON"),
    MEMBER_TYPE_STRANGER("STRANGER")
}
