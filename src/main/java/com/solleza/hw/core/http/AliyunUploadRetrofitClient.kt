/*
 * Holds one shared Retrofit used for uploads, built on first use with a fixed OkHttp client.
 * Callers go through instance.retrofit and create their services from what it returns.
 */
package com.solleza.hw.core.http

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * 阿里云文件上传Retrofit客户端
 */
class AliyunUploadRetrofitClient private constructor() {
    
    private var mRetrofit: Retrofit? = null
    
    /**
     * The first read builds the client and the Retrofit and stores them in mRetrofit. Every later
     * read returns that same object, so the settings below are fixed once built.
     */
    val retrofit: Retrofit get() {
        if (mRetrofit == null) {
            // Application interceptors run in the order they are added: ServerRedirectInterceptor,
            // then header logging, then upload logging, before the call reaches the network. Each
            // timeout is 30 seconds, passed as 30 * 1000 = 30000 ms.
            val okHttpClient = OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(DEF_TIMEOUT_CONNECT * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(DEF_TIMEOUT_READ * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(DEF_TIMEOUT_WRITE * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(ServerRedirectInterceptor())
                .addInterceptor(HttpHeaderInterceptor())
                .addInterceptor(FileUploadInterceptor())
                .build()
            
        mRetrofit = Retrofit.Builder()
                .client(okHttpClient)
                    .baseUrl("http://test.devicecloud.example")
                .build()
        }
        
        return mRetrofit!!
    }
    
    companion object {
        private const val DEF_TIMEOUT_CONNECT: Long = 30L
        private const val DEF_TIMEOUT_READ: Long = 30L
        private const val DEF_TIMEOUT_WRITE: Long = 30L
        
        /**
         * Created once, on first access. The synchronized lazy gives concurrent first callers the
         * same instance.
         */
        val instance: AliyunUploadRetrofitClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AliyunUploadRetrofitClient()
        }
    }
}
