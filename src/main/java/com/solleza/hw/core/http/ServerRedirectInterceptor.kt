package com.solleza.hw.core.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request of the app's HTTP clients to the server that the system property
 * [PROPERTY] names (host:port, e.g. a stand-in server on this machine), keeping path and query.
 * Unset, each request goes to the host that the app addresses.
 */
internal class ServerRedirectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every request, so the property can be set or cleared while the app runs.
        val server = System.getProperty(PROPERTY)
        if (server.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        val url = chain.request().url.newBuilder()
            .scheme("http")
            .host(server.substringBeforeLast(":"))
            .port(server.substringAfterLast(":").toInt())
            .build()
        return chain.proceed(chain.request().newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "comfyer.api.server"
    }
}
