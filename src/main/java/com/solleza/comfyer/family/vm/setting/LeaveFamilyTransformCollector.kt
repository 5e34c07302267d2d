/*
 * Bridges the callback-based family leave API into the flow chain: each Int from upstream triggers
 * one leaveFamily call for homeId and memberId, and the outcome goes to the wrapped collector.
 * Success becomes a ResponseBean with status 200; an error callback resumes with
 * TuyaErrorException, which is thrown out of emit for upstream handling.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.family.FamilyManagerCoreKit
import com.calverex.smart.family.callback.IFamilyDataCallback

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LeaveFamilyTransformCollector(
    private val homeId: Long,
    private val memberId: Long,
    private val collector: FlowCollector<ResponseBean<Boolean>>
) : FlowCollector<Int> {

    /**
     * The emitted value is only a trigger; its number is never read.
     */
    override suspend fun emit(value: Int) {
        val responseBean = suspendCancellableCoroutine<ResponseBean<Boolean>> { cancellableCoroutine ->
            FamilyManagerCoreKit.getFamilyUseCase()
                .leaveFamily(homeId, memberId, object : IFamilyDataCallback<Boolean> {
                    override fun onError(errorCode: String?, errorMessage: String?) {
                        LogUtils.e("leaveFamily->onError error=${errorMessage}")
                        cancellableCoroutine.resumeWithException(TuyaErrorException(errorCode, errorMessage))  //有异常就抛出去
                    }

                    override fun onSuccess(t: Boolean?) {
                        val result = ResponseBean<Boolean>().apply {
                            status = 200
                        }
                        cancellableCoroutine.safeResume(result)
                    }
                })
        }

        // Reached only after a successful callback, so on error nothing is emitted downstream.
        collector.emit(responseBean)
    }
}
