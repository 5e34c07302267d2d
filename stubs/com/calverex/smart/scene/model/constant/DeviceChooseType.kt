// Stand-in for the scene module's DeviceChooseType (not in the first commit): the kind of a device
// choice item; no caller names a value.
package com.calverex.smart.scene.model.constant

enum class DeviceChooseType
