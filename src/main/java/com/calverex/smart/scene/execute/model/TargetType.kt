/*
 * Pairs each kind of action target, such as device, group or gateway, with its string value.
 */
package com.calverex.smart.scene.execute.model

enum class TargetType(val value: String) {
    TARGET_GATEWAY("gateway"),
    TARGET_GROUP("group"),
    TARGET_DEVICE("device"),
    TARGET_INFRARE("infrare"),
    TARGET_CLOUD_SCENE("cloudscene"),
}
