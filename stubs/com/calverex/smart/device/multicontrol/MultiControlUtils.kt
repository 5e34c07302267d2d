// Stand-in for the IoT SDK's multi-control helper: the ids of the devices that a double-control
// link relates.
package com.calverex.smart.device.multicontrol

import com.calverex.smart.device.multicontrol.bean.DevLinkBean

object MultiControlUtils {
    @JvmStatic
    fun getEntityIds(linkBeans: List<DevLinkBean>): List<String> =
        linkBeans.filter { it.isRelate }.mapNotNull { it.devId }
}
