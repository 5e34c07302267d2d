package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.room.DbManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The signed-in account's e-mail codes: sends a code and checks one against the account's
 * address. A refused call throws the cloud's TuyaErrorException; with loading, the call waits
 * LOADING_ANIMATION_TIME first so the loading dialog shows.
 */
object UserAccountUtils {

    suspend fun sendEmailVerifyCode(email: String, type: Int): ResponseBean<Any> {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        return sendEmailVerifyCodeWithoutLoading(email, type)
    }

    suspend fun sendEmailVerifyCodeWithoutLoading(email: String, type: Int): ResponseBean<Any> {
        // With no stored signed-in user a fresh UserInfoBean is used; regionCode is null when the
        // SDK has no user or domain.
        val user = DbManager.db.userInfoDao().queryUserInfo(true) ?: UserInfoBean()
        // Suspends until SendVerifyCodeCallback resumes the continuation with the result.
        return suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(
                email, ThingHomeSdk.getUserInstance().user?.domain?.regionCode, user.countryCode,
                type, SendVerifyCodeCallback(continuation)
            )
        }
    }

    suspend fun checkEmailVerifyCodeWithoutLoading(code: String, type: Int): ResponseBean<Any> {
        // The code is checked against the stored user's e-mail, not an address passed in, unlike
        // sendEmailVerifyCodeWithoutLoading.
        val user = DbManager.db.userInfoDao().queryUserInfo(true) ?: UserInfoBean()
        return suspendCancellableCoroutine { continuation ->
            ThingHomeSdk.getUserInstance().checkCodeWithUserName(
                user.email, ThingHomeSdk.getUserInstance().user?.domain?.regionCode,
                user.countryCode, code, type, SendVerifyCodeCallback(continuation)
            )
        }
    }
}
