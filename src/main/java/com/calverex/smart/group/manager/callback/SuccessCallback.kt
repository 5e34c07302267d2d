/*
 * Receives the group id and a possibly null list of failed devices.
 */
package com.calverex.smart.group.manager.callback

import com.calverex.smart.group.manager.bean.GroupResult

fun interface SuccessCallback {
    fun result(groupId: Long, failDevices: List<GroupResult>?)
}
