package com.solleza.comfyer.vm.device

import com.solleza.hw.core.http.GsonRetrofitClient
import com.solleza.hw.core.http.ResponseFormat
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The app server's calls of the live panel.
 */
object Api {

    /**
     * Kept private so that every call goes through getAppConfig and its fixed address.
     */
    private interface AppConfigApi {
        @ResponseFormat("json")
        @GET
        suspend fun getAppConfig(@Url url: String): AppConfigBean
    }

    /**
     * Built once, on first use, from the shared Retrofit client.
     */
    private val api by lazy { GsonRetrofitClient.getInstance().retrofit.create(AppConfigApi::class.java) }

    /** The app's configuration: the links that the app opens, such as its help centre. */
    suspend fun getAppConfig(): AppConfigBean =
        api.getAppConfig("https://us.api.example/server/fourG/comfyer/getAppConfig")
}

/**
 * Every level defaults to null, so a missing key stays null and readers must check each one.
 */
data class AppConfigBean(var userConfigInfoBean: UserConfigInfoBean? = null)

data class UserConfigInfoBean(var app_links: List<AppLinkBean>? = null)

data class AppLinkBean(var url: String? = null)
