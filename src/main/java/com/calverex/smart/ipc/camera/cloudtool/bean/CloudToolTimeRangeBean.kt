/*
 * Pairs one motion-detection range with a device, key, list index and video start/end seconds.
 */
package com.calverex.smart.ipc.camera.cloudtool.bean

import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean

class CloudToolTimeRangeBean(
    var motionDetectionInfo: TimeRangeBean?,
    val devId: String? = null,
    val encryptKey: String = "",
    var videoStartTime: Int = 0,
    var videoEndTime: Int = 0
) {
    var index: Int = 0
}
