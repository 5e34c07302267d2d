/*
 * Process-wide singleton: the private constructor leaves the companion's instance, created once,
 * as the only Operation, and @JvmStatic lets Java call getInstance statically. getTuYaList joins
 * filePath and fileName with no separator, so a stored filePath needs its own trailing one.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.room.DbManager
import java.io.File

/** What the album works on: the connected device, and the camera's files that the album holds. */
class Operation private constructor() {
    /** The connected device; none after a log out. */
    var uLight: Any? = null

    /** The snapshots and recordings of the camera kept on the phone, left out once gone from it. */
    fun getTuYaList(): List<LocalFileBean> =
        DbManager.db.localFileDao().getAllLocalFile().filter { File(it.filePath + it.fileName).exists() }

    companion object {
        private val instance = Operation()

        @JvmStatic
        fun getInstance(): Operation = instance
    }
}
