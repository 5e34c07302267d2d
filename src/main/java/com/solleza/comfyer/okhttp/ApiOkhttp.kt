package com.solleza.comfyer.okhttp

import com.solleza.hw.core.http.GsonRetrofitClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * The older screens' Retrofit: the app's Gson client (its OkHttp client, interceptors and
 * converters), with relative paths on the milk search host and RxJava 3 calls for the APIs that
 * answer with an Observable.
 */
object ApiOkhttp {
    /**
     * Built on first use. newBuilder keeps the shared client and converters. Retrofit requires the
     * base URL to end in "/".
     */
    val retrofit: Retrofit by lazy {
        GsonRetrofitClient.instance.retrofit.newBuilder()
            .baseUrl("http://api1.productsearch.example/")
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
