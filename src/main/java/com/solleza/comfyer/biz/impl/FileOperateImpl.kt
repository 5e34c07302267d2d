/*
 * Copies a saved picture or video into the shared media store or to another path. syncToAlbum
 * picks the image or video collection and MIME type from the source name, inserts an entry and
 * streams the file's bytes into it. copyFile copies one regular file to a destination, replacing
 * any file already there.
 */
package com.solleza.comfyer.biz.impl

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.solleza.comfyer.biz.api.IFileOperate
import com.solleza.hw.core.enums.FileType
import com.solleza.hw.core.utils.FileUtils
import java.io.File
import java.io.FileInputStream

class FileOperateImpl : IFileOperate {

    override fun syncToAlbum(context: Context, srcPath: String, srcName: String, relativePath: String, newName: String): Uri? {
        // Anything that FileUtils does not class as an image is treated as a video.
        val isImage = FileUtils.getInstance().getFileType(srcName) == FileType.IMAGE.value
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
            put(MediaStore.MediaColumns.MIME_TYPE, if (isImage) "image/jpeg" else "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        val external = if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val resolver = context.contentResolver
        // A null from insert means the store made no entry, and null is returned without reading
        // the source.
        val uri = resolver.insert(external, values) ?: return null
        resolver.openOutputStream(uri)?.use { output ->
            FileInputStream(File(srcPath, srcName)).use { it.copyTo(output) }
        }
        return uri
    }

    override fun copyFile(srcPath: String, srcName: String, destPath: String, destName: String): Boolean {
        val src = File(srcPath, srcName)
        // A missing path or a directory returns false before anything is written.
        if (!src.isFile) return false
        // With overwrite set an existing destination is replaced; failures while copying throw
        // instead of returning false.
        src.copyTo(File(destPath, destName), overwrite = true)
        return true
    }
}
