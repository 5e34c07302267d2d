/*
 * Maps a cloud status code to a localized label, returning an empty string for any code not
 * listed.
 */
package com.calverex.smart.ipc.camera.cloudtool.extension

import android.content.Context
import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean
import com.calverex.smart.ipc.camera.cloudtool.R
import com.calverex.smart.ipc.camera.cloudtool.bean.CloudToolConstants.SERVES_EXPIRED
import com.calverex.smart.ipc.camera.cloudtool.bean.CloudToolConstants.SERVES_RUNNING

fun CloudStatusBean?.getStatusString(context: Context): String {
    return when (this?.status) {
        // Code 10001 maps to the not-open label; a null receiver makes status null and falls to
        // else.
        10001/*未开通*/ -> context.getString(R.string.ipc_cloud_tool_service_not_open)
        SERVES_RUNNING -> context.getString(R.string.ipc_cloud_tool_service_opened)
        SERVES_EXPIRED -> context.getString(R.string.ipc_cloud_tool_service_expired)
        else -> ""
    }
}
