/*
 * Builds colored display lines for a CloudToolTimeRangeBean. One is an alarm-time line taken from
 * its motion range, and the other is a video-time line from its own start and end. Each time is
 * formatted through timeFormat with devId. A line is gray when both ends are positive, and red
 * with "None" otherwise.
 */
package com.calverex.smart.ipc.camera.cloudtool.bean

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.calverex.smart.ipc.camera.cloudtool.R
import com.calverex.smart.ipc.camera.cloudtool.extension.timeFormat

fun CloudToolTimeRangeBean.eventDuration(context: Context): CharSequence {
    var color: Int
    var timeStr: String
    // With no motion info the function returns an empty, unstyled string instead of a labeled
    // line.
    motionDetectionInfo?.let {
        // Both ends must be above zero; e.g. startTime 0 with endTime 120 still gives the red None
        // line.
        if (it.startTime > 0 && it.endTime > 0) {
            color = Color.parseColor("#464547")
            timeStr =
                context.getString(R.string.ipc_cloud_tool_view_alarm_time) + ": " + it.startTime.timeFormat(
                    context,
                    devId
                ) + " - " + it.endTime.timeFormat(
                    context,
                    devId
                )
        } else {
            //红色
            timeStr = context.getString(R.string.ipc_cloud_tool_view_alarm_time) + ": None"
            color = Color.RED
        }
        // The span covers the whole text, so the label and times share one color.
        val text = SpannableString(timeStr)
        text.setSpan(
            ForegroundColorSpan(color),
            0,
            timeStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }
    timeStr = ""
    return SpannableString(timeStr)
}

fun CloudToolTimeRangeBean.videoDuration(context: Context): CharSequence {
    var color: Int
    var timeStr: String = if (videoStartTime > 0 && videoEndTime > 0) {
        color = Color.parseColor("#464547")
        context.getString(R.string.ipc_cloud_tool_view_video_time) + ": " + videoStartTime.timeFormat(
            context,
            devId
        ) + " - " + videoEndTime.timeFormat(
            context,
            devId
        )
    } else {
        //红色
        color = Color.RED
        context.getString(R.string.ipc_cloud_tool_view_video_time) + ": None"
    }
    val text = SpannableString(timeStr)
    text.setSpan(
        ForegroundColorSpan(color),
        0,
        timeStr.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return text
}
