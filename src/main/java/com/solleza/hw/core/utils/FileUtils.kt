/*
 * Gathers file helpers behind one lazily created shared instance: size and transfer-rate text
 * formatting, extension-based media typing, directory listing and recursive deletion, resolving a
 * content Uri to a path, choosing a per-device thumbnail directory, and building zip archives. The
 * zip methods form a chain. The path-based and File-based overloads open a ZipOutputStream on the
 * destination and pass each source to the four-argument zipFile. That method recurses through
 * directories, writing one entry per file or per empty folder. The three path fields are shared
 * state written only by recordPathSupportQ, so each call replaces what the previous one set.
 */
package com.solleza.hw.core.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.solleza.hw.core.enums.FileType

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.Format
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The constructor is private, so the companion's instance is the only way to get an object.
 */
class FileUtils private constructor() {
    /**
     * Chunk size read from a source file and written into the current zip entry on each loop pass.
     */
    private val BUFFER_LEN = 8192

    /**
     * These are set on every recordPathSupportQ call and shared by all users of the single
     * instance, so the latest call decides their values.
     */
    private var ROOT_PATH: String?= null
    private var DOWNLOAD_PATH: String?= null
    private var DOWNLOAD_PATH_Q: String?= null

    companion object {
        /**
         * Created once on first access under a lock, so concurrent first callers get the same
         * object, which getInstance also returns.
         */
        @get:JvmName("instance")
        val instance: FileUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FileUtils()
        }
        fun getInstance(): FileUtils = instance
    }

    /**
     * Returns null for a null, empty or all-whitespace path, which the single-file zip overloads
     * turn into a false result.
     */
    private fun getFileByPath(filePath: String?): File? {
        return if (isSpace(filePath)) null else File(filePath)
    }

    /**
     * True for null, for an empty string (the loop never runs) and for strings made only of
     * whitespace; returns false at the first non-whitespace character.
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) {
            return true
        }
        var i = 0
        val len = s.length
        while (i < len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
            ++i
        }
        return true
    }

    /**
     * 返回文件的大小
     */
    fun conversion_KB(sizeKb: Long): String {
        // The input is already in kilobytes, and each larger unit divides by 1024 once more.
        // Thresholds use whole-number division: 1536 gives sizeMb 1 and prints "1.50MB", while 500
        // stays "500.00KB".
        val format = DecimalFormat("0.00")
        return if (sizeKb < 1024) {
            format.format(sizeKb.toDouble()) + "KB"
        } else {
            val sizeMb = sizeKb / 1024
            if (sizeMb < 1024) {
                format.format(sizeKb / 1024f) + "MB"
            } else if (sizeMb / 1024 < 1024) {
                format.format(sizeKb / 1024f / 1024) + "GB"
            } else {
                format.format(sizeKb / 1024f / 1024f / 1024f) + "TB"
            }
        }
    }

    /**
     * 将kb换算为KB、MB、GB或TB
     */
    fun conversion_kb_KB(speedkb: Long): String {
        val format: Format = DecimalFormat("0.00")
        // The input is in kilobits, so dividing by 8 gives kilobytes before the same 1024 steps.
        // For example, 16384 kb is 2048 KB, sizeMb is 2, and the result is "2.00MB".
        return if (speedkb / 8 < 1024) {
            format.format(speedkb / 8f.toDouble()) + "KB"
        } else {
            val sizeMb = speedkb / 8 / 1024
            if (sizeMb < 1024) {
                format.format(speedkb / 8f / 1024) + "MB"
            } else if (sizeMb / 1024 < 1024) {
                format.format(speedkb / 8f / 1024f / 1024f) + "GB"
            } else {
                format.format(speedkb / 8f / 1024f / 1024f / 1024f) + "TB"
            }
        }
    }

    /**
     * Deletes children depth-first so each directory is empty before its own delete. Child results
     * are ignored, so the return value only reports whether the top path itself was removed. It is
     * false when the path does not exist; for a plain file, listFiles yields null and the file is
     * deleted directly.
     */
    fun deleteDirectoryRecursively(directoryPath: String): Boolean {
        val directory = File(directoryPath)
        if (directory.exists()) {
            val files = directory.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isDirectory) {
                        deleteDirectoryRecursively(file.absolutePath)
                    } else {
                        file.delete()
                    }
                }
            }
        }
        return directory.delete()
    }

    /**
     * Matches an extension anywhere in the name, not only at the end, and checks video before
     * audio before image. For example, "clip.mp4.tmp" is VIDEO here but DEFAULT in getFileType.
     */
    fun getEasingFileType(fileName: String): Byte {
        if (fileName.lowercase(Locale.ROOT).contains(".mp4",true) ||
            fileName.lowercase(Locale.ROOT).contains(".mov",true)  ||
            fileName.lowercase(Locale.ROOT).contains(".mkv",true)  ||
            fileName.lowercase(Locale.ROOT).contains(".avi",true) ||
            fileName.lowercase(Locale.ROOT).contains(".rm",true) ||
            fileName.lowercase(Locale.ROOT).contains(".rmvb",true)
            ) {
            return FileType.VIDEO.value
        }
        if (fileName.lowercase(Locale.ROOT).contains(".mp3",true) ||
            fileName.lowercase(Locale.ROOT).contains(".acc",true) ||
            fileName.lowercase(Locale.ROOT).contains(".WAV",true)
        ) {
            return FileType.AUDIO.value
        }
        if (fileName.lowercase(Locale.ROOT).contains(".jpg",true) ||
            fileName.lowercase(Locale.ROOT).contains(".jpeg",true)  ||
            fileName.lowercase(Locale.ROOT).contains(".png",true)
        ) {
            return FileType.IMAGE.value
        }
        return FileType.DEFAULT.value
    }
    /**
     * Uses the same extension sets as getEasingFileType, but only a suffix match counts.
     */
    fun getFileType(fileName: String): Byte {
        if (fileName.lowercase(Locale.ROOT).endsWith(".mp4", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".mov", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".mkv", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".avi", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".rm", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".rmvb", ignoreCase = true)
        ) {
            return FileType.VIDEO.value
        }
        if (fileName.lowercase(Locale.ROOT).endsWith(".mp3", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".acc", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".WAV", ignoreCase = true)
        ) {
            return FileType.AUDIO.value
        }
        if (fileName.lowercase(Locale.ROOT).endsWith(".jpg", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".jpeg", ignoreCase = true) ||
            fileName.lowercase(Locale.ROOT).endsWith(".png", ignoreCase = true)
        ) {
            return FileType.IMAGE.value
        }
        return FileType.DEFAULT.value
    }

    /**
     * Lists only the direct children, without recursing. listFiles yields null when the path is
     * not a readable directory; that case is logged and returned as null, while an empty directory
     * gives an empty list.
     */
    fun getFilesAllName(path: String?): List<String>? {
        val file = File(path!!)
        val files = file.listFiles()
        if (files == null) {
            Log.e("error", "空目录")
            return null
        }
        val paths: MutableList<String> = ArrayList()
        for (i in files.indices) {
            paths.add(files[i]!!.absolutePath)
        }
        return paths
    }

    /**
     * 根据uri 获取 file path
     */
    fun getPathFromUri(context: Context, uri: Uri?): String {
        // Asks the resolver for the MediaStore DATA column only and reads it from the first row;
        // the finally block closes the cursor whether or not reading succeeds.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor: Cursor = context.getContentResolver()
            .query(uri!!, proj, null, null, null)!!
        try {
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            return cursor.getString(columnIndex)
        } finally {
            cursor.close()
        }
    }

    /**
     * 按系统版本选择根目录，并在其下为设备创建缩略图目录
     * @return 目录路径，创建失败时返回空字符串
     */
    fun recordPathSupportQ(devId: String): String {
        // From Android 11 on, uses the app-specific external Downloads directory, or the internal
        // files directory when getExternalFilesDir returns null. Earlier versions use the shared
        // external storage root.
        val ver = Build.VERSION.SDK_INT
        ROOT_PATH = if (ver >= Build.VERSION_CODES.R) { //Android 11
            if (AppUtils.getInstance().application!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) == null) {
                AppUtils.getInstance().application!!.filesDir.absolutePath
            } else {
                AppUtils.getInstance().application!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.path
            }
        } else {
            Environment.getExternalStorageDirectory().absolutePath
        }

        // Both layouts are computed on every call, but the SDK level picks one: R and above get
        // ROOT/Camera/DCIM/Thumbnail/devId/, and older versions get ROOT/Camera/Thumbnail/devId/.
        DOWNLOAD_PATH = "$ROOT_PATH/Camera/Thumbnail/"
        DOWNLOAD_PATH_Q =
            "$ROOT_PATH/Camera/" + Environment.DIRECTORY_DCIM + "/Thumbnail/"
        val fullPath =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "$DOWNLOAD_PATH_Q$devId/"
            else DOWNLOAD_PATH + devId + "/"
        val dir = File(fullPath)
        // An existing directory is accepted as is; otherwise mkdirs also creates any missing
        // parent directories.
        return if (dir.exists() || dir.mkdirs()) {
            fullPath
        } else {
            ""
        }
    }

    @Throws(IOException::class)
    fun zipFile(srcFilePath: String?, destFilePath: String?): Boolean {
        return zipFile(getFileByPath(srcFilePath), getFileByPath(destFilePath), null);
    }

    @Throws(IOException::class)
    fun zipFiles(srcFilePaths: Collection<String>?, destFilePath: String?): Boolean {
        return zipFiles(srcFilePaths, destFilePath, null)
    }

    @Throws(IOException::class)
    fun zipFile(srcFilePath: String?, destFilePath: String?,
                comment: String?): Boolean {
        return zipFile(getFileByPath(srcFilePath), getFileByPath(destFilePath),
            comment)
    }

    @Throws(IOException::class)
    fun zipFiles(srcFilePaths: Collection<String>?, destFilePath: String?,
                 comment: String?): Boolean {
        if (srcFilePaths == null || destFilePath == null) return false
        // Each source path becomes a top-level entry named after its file. Two sources with the
        // same name make ZipOutputStream throw a ZipException for the duplicate entry.
        val zos = ZipOutputStream(FileOutputStream(destFilePath))
        try {
            for (srcFilePath in srcFilePaths) {
                val res = getFileByPath(srcFilePath)?.let { zipFile(it, "", zos, comment) }!!
                if (!res) return false
            }
        } finally {
            // Runs even after an early false return or an exception, so the destination keeps
            // whatever entries were already written.
            zos.finish()
            zos.close()
        }
        return true
    }

    /**
     * 压缩文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @return `true`: 压缩成功<br></br>`false`: 压缩失败
     */
    @Throws(IOException::class)
    fun zipFile(srcFile: File?, destFile: File?): Boolean {
        return zipFile(srcFile, destFile, null)
    }

    /**
     * 压缩文件
     *
     * @param srcFile  源文件
     * @param destFile 目标文件
     * @param comment  压缩文件的注释
     * @return `true`: 压缩成功<br></br>`false`: 压缩失败
     */
    @Throws(IOException::class)
    fun zipFile(srcFile: File?, destFile: File?,
                comment: String?): Boolean {
        if (srcFile == null || destFile == null) return false
        // Opening the stream truncates any existing destination before the source is read; close
        // in finally also completes the archive.
        val zos = ZipOutputStream(FileOutputStream(destFile))
        try {
            return zipFile(srcFile, "", zos, comment)
        } finally {
            zos.close()
        }
    }

    /**
     * 压缩文件
     *
     * @param srcFile   源文件
     * @param rootPath  相对于压缩文件的路径
     * @param zos       压缩文件输出流
     * @param comment   压缩文件的注释
     * @return `true`: 压缩成功<br></br>`false`: 压缩失败
     */
    @Throws(IOException::class)
    fun zipFile(srcFile: File, rootPath: String,
                zos: ZipOutputStream, comment: String?): Boolean {
        var rootPath = rootPath
        // Builds the entry name by appending the file name to the parent path, adding a separator
        // only when a parent exists. Zipping folder "photos" that holds "a.jpg" gives "photos" and
        // then "photos/a.jpg".
        rootPath = rootPath + (if (isSpace(rootPath)) "" else File.separator) + srcFile.getName()
        LogUtils.e("rootPath1=$rootPath")
        if (srcFile.isDirectory) {
            val fileList = srcFile.listFiles()
            if (fileList == null || fileList.size <= 0) {
                // An empty or unlistable directory is stored as one entry ending in "/", the zip
                // form for a directory, so the folder still appears in the archive.
                val entry = ZipEntry("$rootPath/")
                entry.comment = comment
                zos.putNextEntry(entry)
                zos.closeEntry()
            } else {
                for (file in fileList) {
                    // Recurses with this directory's entry name as the parent and stops at the
                    // first child that reports false.
                    if (!zipFile(file, rootPath, zos, comment)) return false
                }
            }
        } else {
            val `is` = BufferedInputStream(FileInputStream(srcFile))
            try {
                val entry = ZipEntry(rootPath)
                // The comment is attached to each entry separately, not set as the archive-wide
                // comment.
                entry.comment = comment
                zos.putNextEntry(entry)
                val buffer = ByteArray(BUFFER_LEN)
                var len: Int
                // Copies the file in BUFFER_LEN chunks into one entry, which is closed only after
                // the whole file is written; the input stream is closed in finally either way.
                while (`is`.read(buffer, 0, BUFFER_LEN).also { len = it } != -1) {
                    zos.write(buffer, 0, len)
                }
                zos.closeEntry()
            } finally {
                `is`.close()
            }
        }
        return true
    }

    /**
     * 压缩文件
     *
     * @param srcFiles 待压缩文件集合
     * @param zipFile  压缩文件
     * @return `true`: 压缩成功<br></br>`false`: 压缩失败
     */
    @Throws(IOException::class)
    fun zipFiles(srcFiles: Collection<File>?, zipFile: File?): Boolean {
        return zipFiles(srcFiles, zipFile, null)
    }

    /**
     * 压缩文件
     *
     * @param srcFiles 待压缩文件集合
     * @param zipFile  压缩文件
     * @param comment  压缩文件的注释
     * @return `true`: 压缩成功<br></br>`false`: 压缩失败
     */
    @Throws(IOException::class)
    fun zipFiles(srcFiles: Collection<File>?, zipFile: File?, comment: String?): Boolean {
        if (srcFiles == null || zipFile == null) return false
        val zos = ZipOutputStream(FileOutputStream(zipFile))
        try {
            for (srcFile in srcFiles) {
                // Each source goes in at the archive root under its own name; a false result stops
                // the loop, and finally still finishes and closes the stream.
                if (!zipFile(srcFile, "", zos, comment)) return false
            }
            return true
        } finally {
            zos.finish()
            zos.close()
        }
    }
}
