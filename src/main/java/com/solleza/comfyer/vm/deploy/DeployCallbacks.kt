package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.vm.device.RemoveBindDeviceCallback

/**
 * The callbacks that parts of vm.deploy name: each is the callback of the same step under its
 * other name.
 */
internal typealias ChangeVoiceCheckCallback = VoiceCheckCallback

/**
 * Each alias only renames a type; retargeting one changes every place that uses the alias.
 */
internal typealias MoveTrackingAlarmCallback = ChangeMoveTrackingAlarmCallback

internal typealias PublishDpsCallback = MotionAreaResultCallback

internal typealias RemoveDeviceCallback = RemoveBindDeviceCallback
