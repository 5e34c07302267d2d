package com.solleza.comfyer.ui.user

import com.calverex.loguploader.LogFileCallback
import com.solleza.hw.core.utils.LogUtils

/**
 * The SDK's log files for the Mine tab's log upload: they are kept on the fragment, and the upload
 * dialog shows when there is a log to send ([hasAppLog]: the app's own log folder holds files).
 */
class UserInfoLogCallback(
    private val hasAppLog: Boolean,
    @Transient private val fragment: UserInfoFragment
) : LogFileCallback {
    override fun onSuccess(files: ArrayList<String>) {
        show(files)
    }

    override fun onFail(msg: String?) {
        LogUtils.e("fetchLogs onFail->$msg")
        // A failed fetch is treated as an empty SDK list, so the dialog still opens when the app's
        // own log exists.
        show(arrayListOf())
    }

    private fun show(files: ArrayList<String>) {
        // The result is applied on the main thread; a fragment with no activity drops it.
        fragment.activity?.runOnUiThread {
            fragment.appTuyaLogFile = files
            // isAdded keeps the dialog from showing once the fragment has left its activity.
            if ((hasAppLog || files.isNotEmpty()) && fragment.isAdded) {
                fragment.mUploadLogDialog.show(fragment.childFragmentManager, "UploadLogDialog")
            }
        }
    }
}
