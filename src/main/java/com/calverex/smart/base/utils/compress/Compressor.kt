/*
 * Copies an image from a file path or content URI into a cache directory as a .jpg named after the
 * current millisecond time. If the copy is larger than maxSize, it is shrunk: decoded with a
 * sample size, rotated per EXIF, saved at the builder's quality, then re-encoded at falling
 * quality until it fits. Builder collects the source stream and settings, and its compress()
 * builds a Compressor and runs it. copy2cache consumes and closes the source stream, so each load
 * supports one compress.
 */
package com.calverex.smart.base.utils.compress

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * 图片压缩助手类
 */
class Compressor(val builder: Builder) {
    /**
     * These are copied from the builder at construction; quality, however, is read from builder
     * when realCompress runs.
     */
    private var cachePath: String = builder.cachePath
    private var maxSize: Long = builder.maxSize
    private var originalInputStream: InputStream? = builder.originalInputStream


    companion object {
        /**
         * 600 KiB, that is 614,400 bytes.
         */
        const val MAX_SIZE = 600L * 1024
        const val MAX_QUALITY = 100
        const val MIN_QUALITY = 40
        const val DIMINISHING_QUALITY = 10
        const val DEFAULT_COMPRESS_QUALITY = 60

        /**
         * 创建 Compressor 的 Builder
         *
         * @param context Context
         */
        fun with(context: Context): Builder = Builder(context)
    }


    /**
     * checkNeedCompress
     *  检查是不是需要压缩
     *
     * @param tempPicPath 图片路径
     */
    private fun checkNeedCompress(tempPicPath: String): Boolean {
        if (File(tempPicPath).exists()) {
            // The comparison is strictly greater, so a file of exactly maxSize bytes is left as it
            // is.
            return File(tempPicPath).length() > this.maxSize
        }
        return false
    }
    /**
     * copy2cache
     *  提供压缩文件，将原文件输入流写入缓存文件
     *
     * @param tempPicPath 图片路径
     */
    private fun copy2cache(tempPicPath: String): File {
        deleteFile(tempPicPath)
        val outputFile = File(tempPicPath)
        val inputStream = this.originalInputStream
        // With no stream (load never called), no file is written, and compress() then returns
        // null.
        inputStream?.let {
            // use closes the source after copying, which for URI sources also closes the file
            // descriptor.
            inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    input.copyTo(output, DEFAULT_BUFFER_SIZE)
                }
            }
        }
        return outputFile
    }

    /**
     * loopQualityCompress
     *  压缩比例循环试探
     * @param tempPicPath 图片路径
     */
    private fun loopQualityCompress(tempPicPath: String) {
        // Qualities tried are 90, 80, 70, 60, 50 and 40, stopping early once the file is at most
        // maxSize. That makes at most six passes, always starting from 100 whatever
        // builder.quality is.
        var quality = MAX_QUALITY
        while (checkNeedCompress(tempPicPath) && quality > MIN_QUALITY) {
            quality -= DIMINISHING_QUALITY
            qualityCompress(tempPicPath, quality)
        }
    }

    /**
     * realCompress
     *  执行方法
     *
     * @param tempPicPath 图片路径
     */
    private fun realCompress(tempPicPath: String) {
        val tempPicFile = File(tempPicPath)
        val scaledBitmap = sampleCompress(tempPicFile)
        // If sampling cannot decode the file, this save is skipped. The quality loop still runs,
        // but each pass then leaves the file unchanged.
        scaledBitmap?.let {
            val rotatedBitmap = determineImageRotation(tempPicPath, scaledBitmap)
            saveBitmap(tempPicFile, rotatedBitmap, quality = builder.quality)
        }
        loopQualityCompress(tempPicPath)
    }

    /**
     * 复制到缓存目录并按需压缩
     *
     * @return 压缩后的文件路径，文件不存在时为 null
     */
    fun compress(): String? {
        File(this.cachePath).mkdirs()
        // Calls made in the same millisecond into the same cache directory produce the same path.
        val tempPicPath = this.cachePath + File.separator + System.currentTimeMillis() + ".jpg"
        copy2cache(tempPicPath)
        if (checkNeedCompress(tempPicPath)) {
            realCompress(tempPicPath)
        }
        return if (File(tempPicPath).exists()) tempPicPath else null
    }

    /**
     * Builder
     * 内部构建器
     */
    class Builder(private val context: Context) {
        /**
         * 文件路径、URI、缓存路径、压缩比率、文件文件大小、原文件输入
         */
        internal var path: String? = null
        internal var uri: Uri? = null
        /**
         * The default cache location is the app's cache directory; compress() creates it if it is
         * absent.
         */
        internal var cachePath: String = context.cacheDir.absolutePath
        /**
         * This quality applies only to the first save after sampling; later passes follow
         * loopQualityCompress.
         */
        internal var quality: Int = DEFAULT_COMPRESS_QUALITY
        internal var maxSize: Long = MAX_SIZE
        internal var originalInputStream: InputStream? = null
        /**
         * 从文件地址加载开始压缩
         *
         * @param path 文件地址
         * @return 当前Builder对象
         */
        fun load(path: String) = path.run {
            this@Builder.path = this
            // The stream is opened at load time, not at compress time; a missing file throws here.
            this@Builder.originalInputStream = File(this).inputStream()
            return@run this@Builder
        }

        /**
         * 从URI加载开始压缩
         *
         * @return 当前Builder对象
         */
        fun load(uri: Uri) = uri.run {
            this@Builder.uri = this
            // openFileDescriptor may return null, in which case the !! on the next line throws
            // NullPointerException.
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(this, "r")
            // Closing this stream also closes the descriptor it wraps.
            this@Builder.originalInputStream = ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor!!)
            return@run this@Builder
        }

        /**
         * 指定缓存路径
         *
         * @param cachePath 缓存路径
         * @return 当前Builder对象
         */
        fun cachePath(cachePath: String) = this.apply { this@Builder.cachePath = cachePath }

        /**
         * 指定压缩比率
         *
         * @param quality 压缩质量
         * @return 当前Builder对象
         */
        fun quality(quality: Int) = this.apply { this@Builder.quality = quality }

        /**
         * 最大文件大小
         *
         * @param maxSize 文件大小
         * @return 当前Builder对象
         */
        fun maxSize(maxSize: Long) = this.apply { this@Builder.maxSize = maxSize }

        /**
         * 按照当前的builder构造Compressor
         *
         * @return 返回的文件地址为NULL为错误
         */
        fun compress() = Compressor(this).compress()
    }
}
