/*
 * Base class for timer repositories that holds the AbsTimerService and sorts an id into group or
 * device. The rule is the same in both methods: only an id that parses as a Long and finds a group
 * bean counts as a group.
 */
package com.calverex.smart.timer.sdk.repository.api

import androidx.annotation.Keep
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.constant.TimerTypeEnum
import com.calverex.smart.timer.sdk.data.AbsTimerService

@Keep
abstract class AbsTimerRepository(val mService: AbsTimerService) {
    /**
     * An id that parses as a number and matches a known group is a group; anything else is a device.
     */
    fun getDeviceTypeEnum(id: String): TimerDeviceTypeEnum {
        // Device is the default whenever the group check does not succeed.
        var free = TimerDeviceTypeEnum.DEVICE
        try {
            // "abc" or a value beyond Long range throws NumberFormatException and gives DEVICE.
            // "123" gives GROUP only if getGroupBean(123) is non-null.
            val groupId = id.toLong()
            if (mService.getGroupBean(groupId) != null) {
                free = TimerDeviceTypeEnum.GROUP
            }
        } catch (e: NumberFormatException) {
            L.e("AbsTimerRepository", "String to Long failed,it's a device")
        }

        return free
    }

    /**
     * The same classification as getDeviceTypeEnum, mapped onto TimerTypeEnum, with DEVICE_GROUP
     * for groups.
     */
    fun getTimerTypeEnum(id: String): TimerTypeEnum {
        var typeEnum = TimerTypeEnum.DEVICE
        try {
            val groupId = id.toLong()
            if (mService.getGroupBean(groupId) != null) {
                typeEnum = TimerTypeEnum.DEVICE_GROUP
            }
        } catch (e: NumberFormatException) {
            L.e("AbsTimerRepository", "String to Long failed")
        }

        return typeEnum
    }
}
