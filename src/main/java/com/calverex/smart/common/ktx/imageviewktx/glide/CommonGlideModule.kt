/*
 * Routes Glide's URL-based image loads through OkHttp. When Glide sets itself up,
 * registerComponents swaps the default GlideUrl-to-InputStream loader for an OkHttp-backed one,
 * whose client is built here with its own DNS resolver and network event listener.
 */
package com.calverex.smart.common.ktx.imageviewktx.glide

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.calverex.smart.android.network.http.HttpEventListener
import com.calverex.smart.android.network.http.dns.ThingOKHttpDNS
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@GlideModule
class CommonGlideModule: AppGlideModule() {
    private fun createCustomOkHttpClient(): OkHttpClient {
        // In OkHttp a timeout of 0 means no limit, so connect, read and write never time out here,
        // and a stalled image request keeps waiting.
        val builder = OkHttpClient.Builder()
            .connectTimeout(0, TimeUnit.MILLISECONDS) // 连接超时
            .readTimeout(0, TimeUnit.MILLISECONDS) // 读取超时
            .writeTimeout(0, TimeUnit.MILLISECONDS) // 写入超时
            .eventListenerFactory(HttpEventListener.FACTORY) // 添加网络监听
            .dns(ThingOKHttpDNS.getInstance()) // DNS

        return builder.build()
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        Log.i("CommonGlideModule", "registerComponents")
        // replace rather than append makes this loader take the place of Glide's default for
        // GlideUrl models, and a fresh client is built on each call.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(createCustomOkHttpClient()))
    }
}
