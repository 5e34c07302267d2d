/*
 * Writes Logger output to rolling CSV files in the background. log passes each message to the
 * handler given at construction. WriteHandler, on its looper's thread, appends the text to the
 * newest numbered file in its folder and starts a new file once that one reaches maxFileSize.
 */
package com.solleza.comfyer.biz

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.logger.LogStrategy
import java.io.File
import java.io.FileWriter
import java.io.IOException

class CustomDiskStrategy(handler: Handler) : LogStrategy {

    private var handler: Handler? = handler

    /**
     * priority becomes the message's what and tag is dropped; WriteHandler reads obj as a String.
     */
    override fun log(priority: Int, tag: String?, message: String) {
       // 保存日志
         handler!!.sendMessage(handler!!.obtainMessage(priority, message))
    }

    inner class WriteHandler(looper: Looper, private var folder: String, private var maxFileSize: Int) : Handler(looper) {

        @SuppressWarnings("all")
        private fun getLogFile(folderName: String, fileName: String): File {
            val folder = File(folderName)
            if (!folder.exists()) {
                //TODO: What if folder is not created, what happens then?
                folder.mkdirs()
            }
            var newFileCount = 0
            var newFile: File
            var existingFile: File? // 创建一个日志文件，判断文件大小，是否超过系统默认大小，如果是则新建一个文件
            newFile = File(folder, String.format("%s_%s.csv", fileName, newFileCount))
            existingFile=null
            // Probes fileName_0.csv, fileName_1.csv and so on up to the first missing index, so
            // files after a gap are never seen.
            while (newFile.exists()) {
                existingFile = newFile
                newFileCount++
                newFile = File(folder, String.format("%s_%s.csv", fileName, newFileCount))
            }
            // With logs_0 and logs_1 present and maxFileSize 500, logs_1 at 600 bytes yields
            // logs_2, while at 400 bytes writing continues in logs_1.
            return if (existingFile != null) {
                if (existingFile.length() >= maxFileSize) {
                    newFile
                } else existingFile
            } else newFile
        }

        @Throws(IOException::class)
        private fun writeLog(fileWriter: FileWriter, content: String) {
            fileWriter.append(content)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val content = msg.obj as String
            val logFile = getLogFile(folder, "logs")
            var fileWriter:FileWriter  ?= null
            try {
                // Append mode keeps earlier lines, and the file is created if it is missing.
                fileWriter= FileWriter(logFile, true)
                writeLog(fileWriter, content) // 写入文件中
                fileWriter.flush()
                fileWriter.close()
            } catch (e: IOException) {
                // Write failures are swallowed, so a message that cannot be written is lost.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush()
                        fileWriter.close()
                    } catch (e1: IOException) { /* fail silently */
                    }

                }
            }
        }
    }

    companion object
}
