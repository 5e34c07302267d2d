/*
 * OkHttp interceptor that logs each outgoing request and its response at error level, then returns
 * the response unchanged. The request line, headers and body are logged before the call proceeds.
 * Afterwards the status line, body and header sizes, the headers and the full body text are
 * logged. The response body is buffered rather than consumed, so downstream readers still get all
 * of it.
 */
package com.solleza.comfyer.okhttp

import java.io.IOException

import mu.KotlinLogging

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class HttpHeaderInterceptor : Interceptor {
    private val logger = KotlinLogging.logger {}
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val requestBuilder = request.newBuilder()
        request = chain.request()
        logRequest(request)
        // The request sent is a fresh build from the original's builder, so it has the same
        // method, URL, headers and body that were just logged.
        val response = chain.proceed(requestBuilder.build())
        logResponse(response)
        return response
    }

    @Throws(IOException::class)
    private fun logRequest(request: Request) {
        val requestBody = request.body

        logger.error { "--> " + request.method + " " + request.url + " HTTP/1.1" }
        val const_headers = request.headers.toMultimap()
        for ((headKey, headValue) in const_headers.entries) {
            logger.error { "--> headers $headKey: $headValue" }
        }
        if (requestBody != null) {
            val requestBuffer = Buffer()
            requestBody.writeTo(requestBuffer)
            logger.error { "-->" + " " + requestBuffer.readUtf8() + " " }

        }


    }

    @Throws(IOException::class)
    private fun logResponse(response: Response) {
        val responseBody = response.body
        val contentLength = responseBody?.contentLength()
        val headers = response.headers

        // Header size is approximated from the length of the multimap's string form, not from the
        // bytes on the wire.
        val headersLength = headers.toMultimap().toString().length


        // OkHttp reports -1 when the length is unknown, so that value and a missing body both
        // print unknown-length.
        logger.error{"<-- ${response.code} ${response.message} ${response.request.url} (${if (contentLength != null && contentLength != -1L) contentLength.toString() + "-byte" else "unknown-length"} body, ${headersLength}-byte headers)"
        }

        val content_headers = headers.toMultimap()
        for ((headKey, headValue) in content_headers.entries.iterator()) {
            logger.error { "<-- headers $headKey: $headValue" }
        }



        if (!hasBody(response)) {
            return
        }
        val source = responseBody!!.source()
        // Requesting Long.MAX_VALUE makes the source read the whole body into its buffer. Cloning
        // that buffer lets the text be logged without consuming what the caller will read.
        source.request(java.lang.Long.MAX_VALUE)
        val buffer = source.buffer
        logger.error{"<--"  + " " + response.request.url.encodedPath + " ↓ \n" + "<-- " + buffer.clone().readUtf8()}

    }

    private fun hasBody(response: Response): Boolean {
        val responseBody = response.body
        return responseBody != null
    }
}
