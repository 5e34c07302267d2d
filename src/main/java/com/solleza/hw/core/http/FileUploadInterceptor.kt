/*
 * Logs details of POST requests whose body content type contains "multipart". It logs the total
 * byte size, the content type, the boundary, and each file name and part Content-Type it finds by
 * a plain text scan of the body. The body is copied into a local buffer for reading, and the
 * request then continues down the chain. All other requests pass through unchanged.
 */
package com.solleza.hw.core.http

import com.solleza.hw.core.utils.LogUtils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 文件上传拦截器
 * 这个拦截器解析multipart/form-data请求，将文件名等信息输出到日志
 */
class FileUploadInterceptor : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        
        // 检查是否是文件上传请求
        if (request.method == "POST" && request.body?.contentType()?.toString()?.contains("multipart") == true) {
            LogUtils.e("=== File Upload Details ===")
            
            // 获取请求体
            val requestBody = request.body
            if (requestBody != null) {
                // 计算请求体大小
                val buffer = okio.Buffer()
                // Writing the body into a throwaway buffer reads it without sending it. The buffer
                // size is then the full encoded length, including boundaries and part headers.
                requestBody.writeTo(buffer)
                val bodySize = buffer.size
                
                LogUtils.e("Total size: $bodySize bytes")
                
                // 获取内容类型
                val contentType = requestBody.contentType()
                LogUtils.e("Content-Type: $contentType")
                
                // 读取请求体内容用于解析
                val newRequestBody = buffer.readUtf8()
                
                // 从Content-Type头中提取boundary
                val boundary = contentType?.toString()?.substringAfter("boundary=")
                // If the content type has no "boundary=", substringAfter returns the whole type
                // string, so that whole string is what gets logged.
                LogUtils.e("Boundary: $boundary")
                
                // 从multipart数据中提取文件名
                parseMultipartContent(newRequestBody)
                
                return chain.proceed(chain.request().newBuilder().build())
            }
        }
        
        return chain.proceed(request)
    }
    
    /**
     * 解析multipart/form-data内容，提取文件名
     */
    private fun parseMultipartContent(content: String) {
        // 简单的multipart解析
        val parts = content.split("--")
        var fileCount = 0
        
        // The split on "--" cuts the text at each boundary marker and also at any other "--" that
        // appears in the body.
        for (part in parts) {
            if (part.isNotEmpty() && !part.startsWith("--")) {
                // 查找Content-Disposition头
                val lines = part.split("\n")
                for (line in lines) {
                    if (line.contains("Content-Disposition:") && line.contains("filename=")) {
                        // For a line holding filename="a.jpg", this yields a.jpg.
                        val filename = line.substringAfter("filename=\"").substringBefore("\"")
                        fileCount++
                        LogUtils.e("File $fileCount: $filename")
                    } else if (line.contains("Content-Type:")) {
                        // 查找Content-Type
                        val fileContentType = line.trim().toString()
                        // The lines were split on \n only, so trim() also removes the \r that CRLF
                        // bodies leave at the end of each line.
                        LogUtils.e("  Type: $fileContentType")
                    }
                }
            }
        }
        
        LogUtils.e("File count: $fileCount")
    }
}
