package com.solleza.hw.core.logger

import com.orhanobut.logger.LogAdapter
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A Logger adapter that appends every log line to a file under [folder]/Log/<yyyy-MM-dd>/ (the
 * folder the app uploads as its log and trims to the last three days), named <prefix>log.txt
 * ([prefix] may be empty), with a new numbered part once a file passes [maxFileSize] bytes.
 */
class ExpDiskLogAdapter(
    private val folder: String,
    private val prefix: String,
    private val maxFileSize: Long = 2L * 1024 * 1024
) : LogAdapter {

    /**
     * The day folder is derived from the same Date as the line's timestamp, so a line never lands
     * in another day's folder.
     */
    private val mDayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val mTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun isLoggable(priority: Int, tag: String?): Boolean = true

    override fun log(priority: Int, tag: String?, message: String) {
        val now = Date()
        val line = "${mTimeFormat.format(now)} ${level(priority)}/${tag ?: "PRETTY_LOGGER"}: $message\n"
        // One lock per adapter, so two threads neither choose the same part nor interleave lines
        // in one file.
        synchronized(this) {
            try {
                val dir = File(File(folder, "Log"), mDayFormat.format(now))
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                FileWriter(logFile(dir), true).use { it.append(line) }
            } catch (e: Exception) {
                // A failed write loses this line only; logging must never break the caller.
            }
        }
    }

    private fun logFile(dir: File): File {
        var part = 0
        var file = File(dir, "${prefix}log.txt")
        // The size is checked before writing, so a part can exceed maxFileSize by one line. With
        // the 2 MiB default (2097152 bytes), a full log.txt sends lines to log_1.txt, then
        // log_2.txt.
        while (file.exists() && file.length() >= maxFileSize) {
            part++
            file = File(dir, "${prefix}log_$part.txt")
        }
        return file
    }

    private fun level(priority: Int): String = when (priority) {
        Logger.VERBOSE -> "V"
        Logger.DEBUG -> "D"
        Logger.INFO -> "I"
        Logger.WARN -> "W"
        Logger.ERROR -> "E"
        Logger.ASSERT -> "A"
        else -> "?"
    }
}
