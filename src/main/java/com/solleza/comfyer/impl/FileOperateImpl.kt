/*
 * Writes a Bitmap to shared storage in two ways. saveImage writes a JPEG at quality 100 straight
 * to a file in the given folder, then broadcasts a media-scan request for that file. saveImageQ
 * inserts a pending MediaStore image row under a relative path and streams a PNG into it through
 * the content resolver. It then clears the pending flag and the expiry so the entry becomes
 * visible and permanent. Both methods return false on IOException and share only the Context.
 */
package com.solleza.comfyer.impl

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileOperateImpl(val mContext: Context) {
    /**
     * mkdir creates only the last directory level, so a missing parent makes FileOutputStream
     * throw FileNotFoundException, an IOException that is caught and yields false.
     */
    fun saveImage(image: Bitmap, imagePath: String, imageName: String): Boolean {
        val folder = File(imagePath)
        // 1.判断文件夹是否存在
        if (!folder.exists()) {
            // 2.新建文件夹
            folder.mkdir()
        }

        // 文件路径=文件夹路径+文件名称
        val file = File(folder, imageName)
        try {
            // 3.创建文件输出流
            val outputStream = FileOutputStream(file)
            // 4.写进文件
            val result = image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

            // The stream is flushed and closed before the scan broadcast, so the scanner reads a
            // complete file.
            outputStream.flush()//刷新流
            outputStream.close()//关闭流

            // 5.重新扫描多媒体文件，刷新媒体库
            mContext.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)
                )
            )
            // This is compress's own result; the scan broadcast has already been sent whether it
            // was true or false.
            return result
        } catch (e: IOException) {
            e.printStackTrace()

            return false
        }
    }

    /**
     * 保存图片到相册
     * @param image 要保存成文件的图
     * @param imagePath 保存到的目录路径（相对路径，不是文件路径）
     * @param imageName 文件名
     * @param mimeType 文件类型
     * @return 是否保存成功
     */
    fun saveImageQ(
        image: Bitmap,
        imagePath: String,
        imageName: String,
        mimeType: String = "image/jpg"
    ): Boolean {
        // 当前系统时间. 单位毫秒
        val nowTime = System.currentTimeMillis()
        // The same ContentValues is cleared and reused later for the update.
        val values = ContentValues()
        // 加新照片到到媒体库所需的 metadata
        values.apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, imagePath)
            put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            // 设置文件被创建时间
            put(MediaStore.Images.Media.DATE_ADDED, nowTime / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, nowTime / 1000)
            // 一次性文件，24小时后过期
            put(MediaStore.Images.Media.DATE_EXPIRES, (nowTime + 86400000) / 1000)
            put(MediaStore.Images.Media.IS_PENDING, 1) // 0 is done
        }

        // 执行插入操作
        val resolver = mContext.contentResolver
        // The new row is created before any bytes are written, and its pending flag keeps it
        // hidden from other apps.
        val uri = resolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )
        try {
            // 获取媒体库的圖片输出流
            resolver.openOutputStream(uri!!).use { opStream ->

                // 写入图片流数据
                val res = image.compress(Bitmap.CompressFormat.PNG, 100, opStream!!)
                // use still closes the stream, and the row keeps IS_PENDING=1 and the expiry set
                // above.
                if (!res) return false
            }
            // 写入完成后，设置为非 pending
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            // 清空过期时间，保证文件不会因过期被删除
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
            // The update targets the row by its exact uri, so no selection is needed.
            resolver.update(uri, values, null, null)
        } catch (e: IOException) {
            // Don't leave an orphan entry in the MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The delete(Uri, Bundle) overload exists only from API 30, hence the version
                // check.
                resolver.delete(uri!!, null)
            }
            return false
        }
        return true
    }
}
