package com.solleza.comfyer.vm.user

import android.os.Build
import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.utils.LogUtils
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Client of the album service: its Retrofit service on the app's RetrofitClient, the token and
 * system that each request carries, the keys of an answer's resultMap, and the debug log.
 */
object MpApiClient {
    // resultMap 的键: 是否成功 / 描述信息
    const val RES_SUCCESS = "success"
    /**
     * Key of the message text in resultMap.
     */
    const val RES_MAG = "msg"

    /** Token of the album service's user; none until one is given. */
    var token: String? = null

    /** The phone's system, sent with each request. */
    var deviceSys: String? = "Android ${Build.VERSION.RELEASE}"

    /** Whether the index page has been passed since the last sign-in; a log out clears it. */
    var isIndexTag = false

    /**
     * Created on first use, from the shared RetrofitClient's Retrofit.
     */
    val uLightApiService: ULightApiService by lazy {
        RetrofitClient.instance.retrofit.create(ULightApiService::class.java)
    }

    fun DLog(msg: String) {
        // Written at error level.
        LogUtils.e(msg)
    }
}

/**
 * Retrofit resolves each path against the RetrofitClient's base URL.
 */
interface ULightApiService {

    /** Sends the album's file list (with thumbnails); the answer holds the list the server keeps. */
    @ResponseFormat("json")
    @POST("server/fourG/comfyer/resFileList")
    suspend fun resFileList(@Body request: FileListReqVO): ResFileListVo
}
