/*
 * Formats an Int of epoch seconds as a time of day in the device's default time zone, choosing
 * 24-hour or 12-hour AM/PM style from the system setting.
 */
package com.calverex.smart.ipc.camera.cloudtool.extension

import android.content.Context
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Int.timeFormat(context: Context?, devId: String?): String {
    val time_12_24 =
        Settings.System.getString(context?.contentResolver, Settings.System.TIME_12_24)
    // Any value other than "24", including null when unset, selects the 12-hour pattern.
    val pattern = when ("24" == time_12_24) {
        true -> {
            "HH:mm:ss"
        }
        else -> {
            "hh:mm:ss a"
        }
    }

    return try {
        val simpleDateFormat =
            SimpleDateFormat(pattern)

//向SimpleDateFormat对象，设置TimeZone对象，TimeZone.getDefault() 获取默认TimeZone的实例
        val tz = TimeZone.getDefault()
        simpleDateFormat.timeZone = tz

// Date类型的格式转化为String类型
        val date = Date(this * 1000L)
        simpleDateFormat.format(date)
    } catch (e: Exception) {
        ""
    }
}
