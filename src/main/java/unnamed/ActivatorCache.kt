/*
 * Stores objects as JSON files in a per-app data directory and reads them back as one object or as
 * a list. The base path is read from preferences. When it is missing, the application's filesDir
 * path is used and written back to preferences, so later calls reuse it. Each file name joins the
 * caller's pathName, the literal "2" and the current language, so each language has its own file.
 * read and readList return null until save has written a file for that name and language.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.common.utils.ThingCommonUtil
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.utils.FileUtil
import java.io.File

object ActivatorCache {

    /***
     * APP内部存储路径
     */
    private fun internalCacheDirectory(): String {
        var internal = PreferencesUtil.getString("thing_cache_internal_directory")
        if (TextUtils.isEmpty(internal)) {
            internal = ThingSmartSdk.getApplication().filesDir.absolutePath
            if (TextUtils.isEmpty(internal)) {
                return ""
            }
            PreferencesUtil.set("thing_cache_internal_directory", internal)
        }
        return internal
    }

    /***
     * 缓存地址
     */
    private fun deletableCacheDirectory(): String {
        // An empty base path gives an empty string here rather than a bare "deletable" segment.
        return internalCacheDirectory()?.let { if (it.isNotEmpty()) "$it${File.separator}deletable${File.separator}" else "" }
            ?: ""
    }

    private val dtSuffix = "${File.separator}dt"

    fun dataDirectory(): String {
        // For a base B this yields B/deletable/ followed by /dt/, so the result ends in a
        // separator and filePath can append a file name directly.
        return deletableCacheDirectory() + dtSuffix + File.separator
    }

    fun filePath(pathName: String): String {
        // Example: pathName "devices" with getLang returning "en" gives dataDirectory() +
        // "devices2en".
        return dataDirectory() + pathName + "2" + ThingCommonUtil.getLang(ThingSdk.getApplication())
    }

    /**
     * 保存某个json数据
     */
    fun save(obj: Any, pathName: String) {
        val dir = File(dataDirectory())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // If the write reports failure, the whole data directory is passed to FileUtil.delete, not
        // just this one file.
        val saveSucceed = FileUtil.byteToFile(JSON.toJSONBytes(obj), filePath(pathName))
        if (!saveSucceed) {
            FileUtil.delete(dir)
        }
    }

    /**
     * Takes a full path, not a pathName; read and readList pass filePath(pathName).
     */
    fun exists(pathName: String): Boolean {
        File(pathName).let {
            return it.exists()
        }
    }

    fun <T : Any> read(pathName: String, clazz: Class<T>): T? {
        if (exists(filePath(pathName))) {
            val str = FileUtil.readTxtFile(filePath(pathName))
            // A parse failure returns null, the same as a missing file, so callers cannot tell the
            // two apart.
            return try {
                JSON.parseObject(str, clazz)
            } catch (_: Exception) {
                null
            }
        }
        return null
    }

    fun <T : Any> readList(pathName: String, clazz: Class<T>): List<T>? {
        if (exists(filePath(pathName))) {
            val str = FileUtil.readTxtFile(filePath(pathName))
            return try {
                JSON.parseArray(str, clazz)
            } catch (_: Exception) {
                null
            }
        }
        return null
    }
}
