/*
 * Declares Retrofit suspend calls for user profile, file upload, cloud storage info, service
 * addresses, feedback and session endpoints. The earlier calls take their whole endpoint through
 * @Url, while the later ones carry fixed relative paths that Retrofit resolves against the base
 * URL of the Retrofit instance. Every call is tagged ResponseFormat("json"). Most wrap their
 * payload in ResponseBean, but the Aliyun upload returns a raw Response<Unit>, so its caller reads
 * the HTTP status and not a body. getUserInfo's default userId is read from the Room DAO on each
 * call that omits it, and it falls back to an empty string when no logged-in user is stored.
 */
package com.solleza.hw.core.http.api

import com.solleza.hw.core.http.ResponseFormat
import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.FeedBackListBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ResponseUpLoadFileBean
import com.solleza.hw.data.bean.ServiceInfoBean
import com.solleza.hw.data.bean.SjUserInfoBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

interface UserInfoApi {

    /**
     * 获取云存储地址
     */
    @ResponseFormat("json")
    @GET
    suspend fun requestAliyunOsInfo(
        @Url url:String
    ): ResponseBean<AliyunOsInfoBean>?


    @ResponseFormat("json")
    @Multipart
    @POST
    suspend fun aliYunUploadRepresentationFile(
        @Url url:String,
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part part: MultipartBody.Part
    ): Response<Unit>?


    @ResponseFormat("json")
    @GET
    suspend fun getSjUserInfo(@Url url:String, @Query("userId") userId:String):ResponseBean<SjUserInfoBean>

    /**
     * Sends each entry of params as its own named multipart part, next to the single file part,
     * all in one request.
     */
    @ResponseFormat("json")
    @Multipart
    @POST
    suspend fun updateUserInfo(@Url url:String, @PartMap params:HashMap<String, RequestBody>,
                               @Part file: MultipartBody.Part):ResponseBean<Any>
    /**
     * Each element of the list goes as a separate part of the same multipart request.
     */
    @ResponseFormat("json")
    @Multipart
    @POST
    suspend fun uploadRepresentationFile(@Url url:String, @Part file:MutableList<MultipartBody.Part>):ResponseBean<List<ResponseUpLoadFileBean>>


    /**
     * Unlike getServerUrlApi, which hits a fixed path with no query, this variant lets the caller
     * choose the URL and pass countryAbbr as a query parameter.
     */
    @ResponseFormat("json")
    @GET
    suspend fun getServiceInfo(@Url url:String, @Query("countryAbbr") countryAbbr:String):ResponseBean<List<ServiceInfoBean>>

    /**
     * 获取反馈列表
     */
    @ResponseFormat("json")
    @GET
    suspend fun requestFeedBackList(
        @Url url:String,
        @Query("pageNum") pageNum:Int,
        @Query("pageSize") pageSize:Int,
        @Query("tuyaUserId") tuyaUserId:String):ResponseBean<FeedBackListBean>

    /**
     * 提交反馈
     */
    @ResponseFormat("json")
    @POST
    suspend fun submitFeedBackInfo(@Url url:String, @Body feedBack:FeedBackBean):ResponseBean<Any>

    /**
     * 各地区的服务地址 (country_code 为地区的国家简码)
     */
    @ResponseFormat("json")
    @GET("server/fourG/interfaceAddress/getPowerAppInterfaceAddressList")
    suspend fun getServerUrlApi(): ResponseBean<List<ServiceInfoBean>>

    /**
     * 获取用户信息 (code: ONLINE_OK when the server knows the user, else ONLINE_ERROR)
     */
    @ResponseFormat("json")
    @GET("server/fourG/comfyer/getInfo")
    suspend fun getInfo(): ResponseBean<UserInfoBean>

    /**
     * 用户在服务器上的身份 (id) 与头像; 默认为已登录的用户
     */
    @ResponseFormat("json")
    @GET("server/fourG/comfyer/getUserAvatarByUserId")
    suspend fun getUserInfo(
        @Query("userId") userId: String = DbManager.db.userInfoDao().queryUserInfo(true)?.uid ?: ""
    ): ResponseBean<SjUserInfoBean>

    /**
     * 帮助中心地址
     */
    @ResponseFormat("json")
    @GET("server/fourG/comfyer/openHelpCenter")
    suspend fun openHelpCenter(): ResponseBean<String>

    /**
     * 退出登录
     */
    @ResponseFormat("json")
    @POST("server/fourG/comfyer/logOut")
    suspend fun logOut(): ResponseBean<Any>
}
