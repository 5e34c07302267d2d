package com.calverex.smart.ipc.camera.cloudtool.extension

import android.webkit.URLUtil

/**
 * Splits at the last @ into [before, after]; both entries stay null unless the string is a valid
 * URL containing @.
 */
fun String?.encryptInfo(): Array<String?> {
    var encryptInfo = arrayOfNulls<String>(2)
    this?.let {
        if (URLUtil.isValidUrl(it) && it.contains("@")) {
            val end = it.lastIndexOf("@")

            try {
                val encrypt = it.substring(0, end)
                encryptInfo[0] = encrypt
                val host = it.substring(end + 1)
                encryptInfo[1] = host
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    return encryptInfo
}
