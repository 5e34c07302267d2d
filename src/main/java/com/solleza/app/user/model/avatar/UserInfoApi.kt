/*
 * Retrofit service for user info calls, with the full address passed on each call through @Url
 * instead of a fixed path. Two updateUserInfo overloads send either form fields plus one file part
 * as multipart, or a single raw body. getSjUserInfo fetches one user by the userId query. All are
 * suspend functions, so callers need a coroutine.
 */
package com.solleza.app.user.model.avatar

import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.SjUserInfoBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface UserInfoApi {

    @Multipart
    @ResponseFormat(format = "json")
    @POST
    suspend fun updateUserInfo(@Url url: String, @PartMap params: HashMap<String, RequestBody>, @Part file: MultipartBody.Part): ResponseBean<Any>

    @ResponseFormat(format = "json")
    @POST
    suspend fun updateUserInfo(@Url url: String, @Body body: RequestBody): ResponseBean<Any>

    @ResponseFormat(format = "json")
    @GET
    suspend fun getSjUserInfo(@Url url: String, @Query("userId") userId: String): ResponseBean<SjUserInfoBean>
}
