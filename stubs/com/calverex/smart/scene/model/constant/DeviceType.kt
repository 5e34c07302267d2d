// Stand-in for the scene module's DeviceType (not in the first commit): a single device or a group.
package com.calverex.smart.scene.model.constant

enum class DeviceType {
    COMMON_DEVICE,
    GROUP_DEVICE
}
