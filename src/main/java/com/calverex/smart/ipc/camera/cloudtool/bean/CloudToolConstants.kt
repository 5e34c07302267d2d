/*
 * Holds the log tag and two cloud-service status codes.
 */
package com.calverex.smart.ipc.camera.cloudtool.bean

object CloudToolConstants {
    const val TAG = "[ThingCloudTools]"

    const val SERVES_RUNNING = 10010 // 服务正在运行
    const val SERVES_EXPIRED = 10011 // 服务已过期

}
