/*
 * Turns the SDK's home-creation callback into the result of a suspended coroutine. The caller
 * passes in the continuation it got from suspendCancellableCoroutine, and each callback resumes
 * it. An error resumes it with a TuyaErrorException that carries the SDK's code and message. A
 * success converts the returned HomeBean into a UserHomeBean and wraps it in a ResponseBean with
 * status 200.
 */
package com.solleza.comfyer.family.vm.home

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

 /**
     * 创建默认 home.
     */
    internal class CreateDefHomeResultCallback(cont: CancellableContinuation<ResponseBean<UserHomeBean>>) :
        IThingHomeResultCallback {

        /**
         * The same suspended caller is resumed by both callbacks, and a continuation can be
         * resumed only once.
         */
        private val cont = cont

        override fun onError(errorCode: String, error: String) {
            cont.resumeWithException(TuyaErrorException(errorCode, error))
        }

        override fun onSuccess(bean: HomeBean) {
            LogUtils.e("createDefHome Success->${Gson().toJson(bean)}")
            // Only name, geo name, id and invite name are taken from the SDK bean; the other
            // fields get fixed values for a home the user has just created.
            val userHomeBean = UserHomeBean()
            userHomeBean.name = bean.name
            userHomeBean.geoName = bean.geoName
            userHomeBean.homeId = bean.homeId
            userHomeBean.inviteName = bean.inviteName
            userHomeBean.admin = true // 自己创建的都是管理员
            userHomeBean.homeStatus = 2 // 已加入
            userHomeBean.role = 2 // 管理员
            userHomeBean.select = true // 新建的设为默认选中的
            // The coordinates are -1.0, the same values createDefHome passes to createHome.
            userHomeBean.lat = -1.0
            userHomeBean.lon = -1.0
            userHomeBean.roomCount = 0
            userHomeBean.deviceCount = 0
            // The response uses status 200, the same success status the view model's other
            // responses use.
            cont.safeResume(
                ResponseBean<UserHomeBean>().apply {
                    status = 200
                    data = userHomeBean
                }
            )
        }

    }

/** Creating a home answers through the default home callback. */
internal typealias HomeCreateCallback = CreateDefHomeResultCallback
