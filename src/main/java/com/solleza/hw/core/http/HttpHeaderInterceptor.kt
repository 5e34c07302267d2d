/*
 * Logs every request and its response. It logs request headers and body before the call proceeds,
 * then status, URL, body size, headers and body after. The request is passed on as an unchanged
 * rebuilt copy, and the response is returned as received.
 */
package com.solleza.hw.core.http

import com.solleza.hw.core.utils.LogUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 记录请求与响应的日志
 */
internal class HttpHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headerRequest = chain.request()
        val builder = headerRequest.newBuilder()

        logRequest(chain.request())

        val response = chain.proceed(builder.build())

        logResponse(response)
        return response
    }

    private fun logRequest(request: Request) {
        val hasBody = request.body != null
        val headers = request.headers
        // Each header name is one map entry holding all of its values as a list, so a repeated
        // header logs as a single line.
        for (i in 0 until headers.toMultimap().size) {
            val key = headers.toMultimap().asIterable().elementAt(i).key
            val value = headers.toMultimap().asIterable().elementAt(i).value
            LogUtils.e("--> headers ${key}: $value")
        }

        if (hasBody) {
            val buffer = okio.Buffer()
            // writeTo copies the body into a separate buffer so that its full text can be logged
            // as UTF-8.
            request.body!!.writeTo(buffer)
            LogUtils.e("--> ${buffer.readUtf8()} ")
        }
    }

    private fun logResponse(response: Response) {
        val responseBody = response.body
        val contentLength = responseBody?.contentLength()

        val headers = response.headers
        // This counts characters in the map's string form, not bytes on the wire.
        val headersSize = headers.toMultimap().toString().length
        val code = response.code
        val message = response.message
        val url = response.request.url

        // OkHttp reports -1 when the length is not known, for example with chunked bodies, which
        // gives "unknown-length".
        val size = if (contentLength != null && contentLength != -1L) {
            "$contentLength-byte"
        } else {
            "unknown-length"
        }
        LogUtils.e("<-- $code $message $url ($size body, $headersSize-byte headers)")

        for (i in 0 until headers.toMultimap().size) {
            val key = headers.toMultimap().asIterable().elementAt(i).key
            val value = headers.toMultimap().asIterable().elementAt(i).value
            LogUtils.e("<-- headers ${key}: $value")
        }

        val hasBody = hasBody(response)
        if (hasBody) {
            val source = responseBody!!.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            // Reading a clone leaves the buffered bytes in place, so the caller can still read the
            // response body afterwards.
            LogUtils.e("<-- ${response.request.url.encodedPath} ↓ \n" + "<-- ${buffer.clone().readUtf8()}")
        }
    }

    private fun hasBody(response: Response): Boolean {
        return response.body != null
    }


}
