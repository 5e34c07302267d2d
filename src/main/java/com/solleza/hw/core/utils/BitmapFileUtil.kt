package com.solleza.hw.core.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.solleza.hw.core.file.FileUri
import java.io.File

/**
 * Picture files of the profile photo: where a cropped picture is written and where a picked one
 * lives.
 */
object BitmapFileUtil {

    /**
     * Creates a new, empty picture entry in the shared Pictures/[dirName] folder and returns its
     * uri (null if the media store refuses it).
     */
    @JvmStatic
    fun getUriForPublicPictures(context: Context, dirName: String): Uri? {
        val values = ContentValues().apply {
            // Millisecond name, so entries made in quick succession seldom clash.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is honoured from API 29.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + dirName)
        }
        // Any failure of the insert, not only a null result, ends in null.
        return try {
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        }
    }

    /** The file path of a picture uri, or null when it has none. */
    @JvmStatic
    fun getRealFilePath(context: Context, uri: Uri?): String? {
        // The context is set on FileUri before the path lookup that follows.
        FileUri.initContext(context)
        return FileUri.getPathByUri(uri)
    }
}
