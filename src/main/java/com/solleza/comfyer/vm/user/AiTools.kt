package com.solleza.comfyer.vm.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.util.Base64
import com.solleza.hw.data.bean.LocalFileBean
import java.io.ByteArrayOutputStream
import java.io.File

/** A file of the album as the album service takes it: the file, where it lies, and its thumbnail. */
data class DeviceFileInfo(
    val file: LocalFileBean,
    val ossUrl: String,
    val extension: String,
    var thumbPath: String = ""
)

/** Builds the album's file list and the thumbnails, as Base64 JPEG, that go with it. */
object AiTools {
    /**
     * Thumbnails are always 160 px wide, and the height keeps the aspect ratio.
     */
    private const val THUMB_WIDTH = 160

    fun getDeviceFileInfoList(files: List<LocalFileBean>): ArrayList<DeviceFileInfo> =
        files.mapTo(ArrayList()) {
            // ossUrl joins path and name with no separator, so filePath must end in "/". The
            // extension is the lowercased text after the last dot, or "" when there is none.
            DeviceFileInfo(it, it.filePath + it.fileName, it.fileName.substringAfterLast('.', "").lowercase())
        }

    /** The thumbnail of a picture, or of a video's first frame; "" when the file shows nothing. */
    fun getVideoThumbnailBase64(path: String, extension: String): String? {
        // Only "mp4" counts as video. Extensions from getDeviceFileInfoList are already lowercase.
        if (extension != "mp4") return getTuYaBitmap2Base64(path)
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // frameAtTime may be null, which toBase64 turns into "".
            toBase64(retriever.frameAtTime)
        } catch (e: RuntimeException) {
            ""
        } finally {
            // Released on every path, including failures.
            retriever.release()
        }
    }

    /** The thumbnail of a picture; "" when the file is no picture. */
    fun getTuYaBitmap2Base64(path: String): String {
        val bytes = File(path).takeIf { it.isFile }?.readBytes() ?: return ""
        return toBase64(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    private fun toBase64(bitmap: Bitmap?): String {
        if (bitmap == null || bitmap.width == 0) return ""
        // For example, 1920x1080 gives 160x90. The height is at least 1, so a very wide image
        // still scales.
        val height = maxOf(1, bitmap.height * THUMB_WIDTH / bitmap.width)
        val out = ByteArrayOutputStream()
        Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, height, true).compress(Bitmap.CompressFormat.JPEG, 80, out)
        // NO_WRAP gives the Base64 text without line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
