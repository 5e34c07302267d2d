package com.solleza.hw.data.bean

/**
 * @Description: 上传结果
 */
data class UploadResult(
    val fileName: String?,
    val success: Boolean,
    val errorMessage: String? = null,
    val filePath: String
)
