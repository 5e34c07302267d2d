/*
 * Turns the SDK's callback-based setPushStatusByType into a suspending step that emits one
 * ResponseBean. Success yields status 200 with the SDK's Boolean as data. Failure resumes with a
 * TuyaErrorException, which the catch in DeviceStatusUpdate turns into status -1.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

/**
 * 设置 IThingPush 的 推送设置
 * @param type PushType 推送类型
 * @param isOpen Boolean 是否开启
 */
internal class PushStatusTransform(
    private val type: PushType,
    private val isOpen: Boolean
) {

    /**
     * The incoming value is ignored; its arrival only means the loading delay has finished, so the
     * SDK call starts after it.
     */
    suspend fun FlowCollector<ResponseBean<Boolean>>.emitAfterDelay(value: Int) {
        val bean = suspendCancellableCoroutine<ResponseBean<Boolean>> { cont ->
            // 设置推送
            ThingHomeSdk.getPushInstance()
                .setPushStatusByType(type, isOpen,
                    object : IThingDataCallback<Boolean> {
                        override fun onSuccess(aBoolean: Boolean?) {
                            LogUtils.e("changePushStatus   $aBoolean  ")
                            cont.safeResume(ResponseBean<Boolean>()
                                .apply {
                                    status = 200
                                    // aBoolean may be null and is stored unchanged in data.
                                    data = aBoolean
                                })
                        }

                        override fun onError(errorCode: String?, errorMsg: String?) {
                            LogUtils.e("$errorCode  $errorMsg")
                            // errorCode and errorMsg reach only the log, and the exception carries
                            // empty strings, so downstream learns only that the call failed.
                            cont.resumeWithException(TuyaErrorException("", ""))
                        }
                    }
                )
        }
        // Reached only after onSuccess resumes, so each call emits at most once. On error the
        // exception skips this line.
        emit(bean)
    }
}
