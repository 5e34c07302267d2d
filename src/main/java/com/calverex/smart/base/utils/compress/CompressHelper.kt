/*
 * Top-level image helpers used by Compressor. computeSize reads only the image bounds to choose a
 * BitmapFactory sample size. sampleCompress decodes at that size, and determineImageRotation
 * applies the EXIF rotation. saveBitmap and qualityCompress then re-encode the file in place as
 * JPEG, deleting the old file before writing the new bytes.
 */
package com.calverex.smart.base.utils.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.calverex.utilscore.logger.ThingLogUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.math.ceil

const val TAG = "Basic-Utils-Compressor"

/**
 * computeSize
 * 图片合适的压缩比率（采样率），
 * 通过压缩后的最大分辨率
 *
 * @param tempPicFile 图片文件
 * @return 采样率
 */
fun computeSize(tempPicFile: File): Int {
    var width: Int
    var height: Int
    FileInputStream(tempPicFile).use { fis ->
        val options = BitmapFactory.Options()
        // Only the header is decoded here, so outWidth and outHeight are filled without allocating
        // pixel memory.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        BitmapFactory.decodeStream(fis, null, options)
        width = options.outWidth
        height = options.outHeight
        ThingLogUtil.e(TAG, "width : $width")
        ThingLogUtil.e(TAG, "height : $height")
    }
    var pictureZoom = 1
    if (width % 2 == 1) {
        width += 1
    }
    if (height % 2 == 1) {
        height += 1
    }
    val maxSize = Math.max(width, height)
    val maxSide = Math.min(width, height)
    // scale is the short side divided by the long side, so 1 means square and small values mean
    // long, thin images.
    val scale = maxSide.toFloat() / maxSize
    // Example: a 3000x4000 photo gives scale 0.75, which falls in this branch. Since 4000 is below
    // 4990, the sample size is 2.
    if (scale <= 1 && scale > 0.5625) {
        pictureZoom = when {
            // This returns from the whole function rather than assigning. A long side of exactly
            // 4990 skips both middle cases and reaches the else branch, which gives 4990 / 1280 =
            // 3.
            maxSize < 1664 -> return 1
            maxSize < 4990 -> 2
            maxSize > 4990 && maxSize < 10240 -> 4
            else -> {
                val value = maxSize / 1280
                if (value == 0) 1 else value
            }
        }
    }
    else if (scale <= 0.5625 && scale > 0.5) {
        pictureZoom = maxSize / 1280
        if (pictureZoom == 0) pictureZoom = 1
    }
    else {
        // maxSize * scale equals the short side, so this is the short side divided by 1280,
        // rounded up. For example, 1000x4000 gives ceil(0.78) = 1.
        pictureZoom = ceil(maxSize / (1280.0 / scale)).toInt()
    }
    return pictureZoom
}

/**
 * determineImageRotation
 * 根据图片的角度旋转图片
 *
 * @param tempPicPath  图片文件路径
 * @param bitmap bitmap 图片
 */
fun determineImageRotation(tempPicPath: String, bitmap: Bitmap): Bitmap {
    // When the tag is missing, the value is ORIENTATION_UNDEFINED and the matrix stays identity.
    // Flip and transpose values also leave the image unrotated.
    val orientation = ExifInterface(tempPicPath).getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )
    ThingLogUtil.e(TAG, "orientation : $orientation")
    val mtx: Matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> mtx.postRotate(90F)
        ExifInterface.ORIENTATION_ROTATE_180 -> mtx.postRotate(180F)
        ExifInterface.ORIENTATION_ROTATE_270 -> mtx.postRotate(270F)
    }

    // For 90 and 270 degrees, the new bitmap has width and height swapped. The final true enables
    // filtering while transforming.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, mtx, true)
}
/**
 * sampleCompress
 * 按照采样率进行采样压缩
 *
 * @param tempPicFile 图片文件
 */
fun sampleCompress(tempPicFile: File): Bitmap? {
    FileInputStream(tempPicFile).use { fis ->
        val options = BitmapFactory.Options()
        // computeSize opens its own stream to read the bounds, so fis is still at the start for
        // the full decode.
        options.inSampleSize = computeSize(tempPicFile)
        ThingLogUtil.e(TAG, "inSampleSize : ${options.inSampleSize}")
        return BitmapFactory.decodeStream(fis, null, options)
    }
}
/**
 * qualityCompress
 * 按照 JPEG 格式，质量压缩
 * @param tempPicPath 图片路径
 * @param quality 压缩比率
 */
fun qualityCompress(tempPicPath: String, quality: Int) {
    val tempPicFile = File(tempPicPath)
    // If the file cannot be decoded, it is left untouched.
    val tempBitmap = loadBitmap(tempPicPath) ?: return
    // The image is decoded from disk on each call, so repeated calls recompress the previous JPEG
    // output rather than the original.
    return saveBitmap(tempPicFile, tempBitmap, quality)
}
/**
 * deleteFile
 * 删除文件
 * @param filePath 文件路径
 */
fun deleteFile(filePath: String): Boolean {
    File(filePath).apply {
        // The result is delete()'s result; a missing file gives false.
        if (exists()) return delete()
    }
    return false
}
/**
 * loadBitmap
 * 加载位图
 * @param picPath 文件路径
 */
fun loadBitmap(picPath: String): Bitmap? {
    return BitmapFactory.decodeFile(picPath)
}
/**
 * saveBitmap
 * 保存位图
 * @param tempPicFile 文件
 * @param tempBitmap 位图
 * @param quality 压缩比率
 */
fun saveBitmap(tempPicFile: File, tempBitmap: Bitmap, quality: Int = 100) {
    ThingLogUtil.e(TAG, quality.toString())
    // The JPEG is encoded into memory first and then written to the freshly emptied path.
    tempPicFile.delete()
    ByteArrayOutputStream().use {
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
        FileOutputStream(tempPicFile).use(it::writeTo)
    }
}
