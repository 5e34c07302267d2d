/*
 * Provides one shared Retrofit instance: the lazily created singleton's getter builds it on first
 * read with an OkHttp client, 30-second timeouts, three interceptors, a fixed base URL and two
 * converter factories.
 */
package com.solleza.hw.core.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 基于Gson的Retrofit客户端。支持同时解析XML与Json
 */
class GsonRetrofitClient private constructor() {

    /**
     * Stays null until the first read of retrofit, then is reused by every later read.
     */
    private var mRetrofit: Retrofit? = null

    val retrofit: Retrofit get() {
        // Interceptors run in the order added, and Retrofit asks JsonOrXmlConverterFactory before
        // Gson, so Gson converts only what that factory declines.
        if (mRetrofit == null) {
            // 创建一个OkHttpClient并设置超时
            val okHttpClient = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(DEF_TIMEOUT_CONNECT * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(DEF_TIMEOUT_READ * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(DEF_TIMEOUT_WRITE * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(ServerRedirectInterceptor())
                .addInterceptor(HttpHeaderInterceptor())
                .addInterceptor(FileUploadInterceptor())
                .build()

            // 创建Retrofit   
            mRetrofit = Retrofit.Builder()
                .client(okHttpClient)
                    .baseUrl("http://test.devicecloud.example")
                    // 自定义支持resp是json还是xml
                    .addConverterFactory(JsonOrXmlConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return mRetrofit!!
    }

    companion object {
        // 设置默认超时时间为30s
        private const val DEF_TIMEOUT_CONNECT: Long = 30L
        /**
         * Values are seconds; the getter multiplies by 1000, so 30 becomes 30000 ms.
         */
        private const val DEF_TIMEOUT_READ: Long = 30L
        private const val DEF_TIMEOUT_WRITE: Long = 30L

        /**
         * Renames the JVM getter so it does not clash with getInstance() below.
         */
        @get:JvmName("instance")
        val instance: GsonRetrofitClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GsonRetrofitClient()
        }
        fun getInstance(): GsonRetrofitClient = instance
    }
}
