/*
 * Clears the crash folder under the app root path from Config in an IO coroutine on mScope,
 * deleting it depth-first with a recursive helper. clearLog returns nothing and keeps no Job, so
 * callers get no completion signal.
 */
package com.solleza.comfyer.vm

import android.util.Log
import com.solleza.comfyer.base.BaseViewModel
import com.solleza.hw.core.common.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DebugViewModel : BaseViewModel(){


    fun clearLog(){
        mScope.launch (Dispatchers.IO){
            val cacheDir = File(Config.App_Path_Root + Config.App_Path_Crash)
            Log.e("android-solleza", "clearCache: ${cacheDir.absolutePath}", )
            deleteCacheDirectory(cacheDir)
        }
    }

    // Deletes the given file, or the directory with everything below it
    private fun deleteCacheDirectory(path: File) {
        if (!path.exists()) {
            return
        }
        if (path.isDirectory) {
            // Each child is deleted before its directory, since File.delete cannot remove a
            // non-empty directory.
            for (file in path.listFiles()) {
                deleteCacheDirectory(file)
            }
            path.delete()
        } else if (path.isFile) {
            path.delete()
        }
    }
}
