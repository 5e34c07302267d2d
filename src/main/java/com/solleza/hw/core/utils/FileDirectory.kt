/*
 * Builds locations under the app's external files directory, read through the application that
 * AppUtils holds.
 */
package com.solleza.hw.core.utils

import java.io.File

object FileDirectory {
    val externalFilesDir: File?
        get() = AppUtils.getInstance().application!!.getExternalFilesDir(null)
    val externalFilesPath: String
        get() = AppUtils.getInstance().application!!.getExternalFilesDir(null)!!.absolutePath
    /**
     * Yields the external directory path plus Devices, then devId as given, ending with a
     * separator.
     */
    fun getAppFilePath(devId: String): String {
        return AppUtils.getInstance().application!!
            .getExternalFilesDir(null)!!.absolutePath + File.separator + "Devices" + File.separator + devId + File.separator
    }
}
